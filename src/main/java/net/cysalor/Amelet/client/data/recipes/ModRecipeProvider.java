/*
 * Generates recipe data for the mod's amulets and totems. One shaped recipe makes the base amulet,
 * and two netherite smithing upgrades turn it into the super amulet and then the ultime amulet.
 * Seven shaped recipes each wrap a vanilla totem of undying in themed materials. Data generation
 * registers the nested Runner, which builds a provider once the registries resolve, and
 * buildRecipes then saves every recipe to that output under an explicit name.
 */
package net.cysalor.Amelet.client.data.recipes;

import java.util.concurrent.CompletableFuture;

import net.cysalor.Amelet.init.ModRegistry;
import net.cysalor.Amelet.init.ModTotemRegistry;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public class ModRecipeProvider extends RecipeProvider {
    
    /**
     * Kept so that every builder in buildRecipes saves to the output the runner supplied.
     */
    private final RecipeOutput recipeOutput;

    public ModRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        super(registries, output);
        this.recipeOutput = output;
    }

    @Override
    protected void buildRecipes() {

        // Shaped builders take this item lookup to resolve their ingredients. lookupOrThrow fails
        // outright if the item registry is absent.
        HolderGetter<Item> items = registries.lookupOrThrow(Registries.ITEM);

        // Pattern rows stack top to bottom in call order, while defines may come in any order. The
        // result is string, diamond, string on top, diamonds around a shulker box in the middle,
        // and a lone ender pearl below, with spaces as empty slots. The unlock criterion is
        // holding the amulet itself.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, ModRegistry.box_amuleto.get())
            .pattern("#D#")
            .define('#', Items.STRING)
            .pattern("DSD")
            .define('S', Items.SHULKER_BOX)
            .define('D', Items.DIAMOND)
            .pattern(" E ")
            .define('E', Items.ENDER_PEARL)
            .unlockedBy("has_", has(ModRegistry.box_amuleto.get()))
            .save(recipeOutput, "save_recite_amulet");

        // Smithing takes the template, base and addition in that order. The netherite upgrade
        // template plus a netherite ingot turns the base amulet into the super amulet, and the
        // smithing transform carries the base item's components over to the result.
        SmithingTransformRecipeBuilder.smithing(
            Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
            Ingredient.of(ModRegistry.box_amuleto.get()),
            Ingredient.of(Items.NETHERITE_INGOT),
            RecipeCategory.MISC,
            ModRegistry.box_amuleto_super.get())
            .unlocks("has_amulet_super", has(Items.NETHERITE_INGOT))
            .save(recipeOutput, "save_recite_amulet_super");
            
        // The same template plus a nether star upgrades the super amulet to the ultime one, so the
        // top tier needs both upgrades in sequence. Its unlock criterion is still owning a
        // netherite ingot.
        SmithingTransformRecipeBuilder.smithing(
            Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
            Ingredient.of(ModRegistry.box_amuleto_super.get()),
            Ingredient.of(Items.NETHER_STAR),
            RecipeCategory.MISC,
            ModRegistry.box_amuleto_ultime.get())
            .unlocks("has_amulet_ultime", has(Items.NETHERITE_INGOT))
            .save(recipeOutput, "save_recite_amulet_ultime");         

        // Ring layout: sand in the four corners, gunpowder on the four edges and the totem in the
        // centre, so one craft uses nine items including one totem. Each save name becomes the
        // recipe id and must differ from all the others, because a repeated id stops generation.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, ModTotemRegistry.explosiveTotemOfUndying.get())
            .pattern("#+#")
            .pattern("+T+")
            .pattern("#+#")
            .define('#', Items.SAND)
            .define('+', Items.GUNPOWDER)
            .define('T', Items.TOTEM_OF_UNDYING)
            .unlockedBy("has_", has(ModTotemRegistry.explosiveTotemOfUndying.get()))
            .save(recipeOutput, "save_recite_explosive_totem_of_undying");

        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, ModTotemRegistry.teleportingTotemOfUndying.get())
            .pattern("#+#")
            .pattern("+T+")
            .pattern("#+#")
            .define('#', Items.ENDER_PEARL)
            .define('+', Items.CHORUS_FRUIT)
            .define('T', Items.TOTEM_OF_UNDYING)
            .unlockedBy("has_", has(ModTotemRegistry.teleportingTotemOfUndying.get()))
            .save(recipeOutput, "save_recite_teleporting_totem_of_undying");   

        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, ModTotemRegistry.ironGolemTotemOfUndying.get())
            .pattern("#+#")
            .pattern("+T+")
            .pattern("#+#")
            .define('#', Items.IRON_INGOT)
            .define('+', Items.IRON_BLOCK)
            .define('T', Items.TOTEM_OF_UNDYING)
            .unlockedBy("has_", has(ModTotemRegistry.ironGolemTotemOfUndying.get()))
            .save(recipeOutput, "save_recite_iron_golem_totem_of_undying");

        // The layout shared by the next four totems: leather either side of a heart of the sea,
        // oak logs flanking the totem, and kelp around a nautilus shell in the bottom row.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, ModTotemRegistry.nutriaTotemOfUndying.get())
            .pattern("P+P")
            .pattern("MTM")
            .pattern("ACA")
            .define('P', Items.LEATHER)
            .define('+', Items.HEART_OF_THE_SEA)
            .define('T', Items.TOTEM_OF_UNDYING)
            .define('M', Items.OAK_LOG)
            .define('A', Items.KELP)
            .define('C', Items.NAUTILUS_SHELL)
            .unlockedBy("has_", has(ModTotemRegistry.nutriaTotemOfUndying.get()))
            .save(recipeOutput, "save_recite_nutria_totem_of_undying");

        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, ModTotemRegistry.tentacledTotemOfUndying.get())
            .pattern("P+P")
            .pattern("MTM")
            .pattern("ACA")
            .define('P', Items.INK_SAC)
            .define('+', Items.SALMON)
            .define('T', Items.TOTEM_OF_UNDYING)
            .define('M', Items.KELP)
            .define('A', Items.GLOW_INK_SAC)
            .define('C', Items.DIAMOND)
            .unlockedBy("has_", has(ModTotemRegistry.tentacledTotemOfUndying.get()))
            .save(recipeOutput, "save_recite_tentacled_totem_of_undying");

        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, ModTotemRegistry.stingingTotemOfUndying.get())
            .pattern("P+P")
            .pattern("MTM")
            .pattern("ACA")
            .define('P', Items.HONEY_BOTTLE)
            .define('+', Items.HONEYCOMB_BLOCK)
            .define('T', Items.TOTEM_OF_UNDYING)
            .define('M', Items.SLIME_BLOCK)
            .define('A', Items.SLIME_BALL)
            .define('C', Items.BEE_NEST)
            .unlockedBy("has_", has(ModTotemRegistry.stingingTotemOfUndying.get()))
            .save(recipeOutput, "save_recite_stinging_totem_of_undying");

        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, ModTotemRegistry.skeletalTotemOfUndying.get())
            .pattern("P+P")
            .pattern("MTM")
            .pattern("ACA")
            .define('P', Items.BONE)
            .define('+', Items.SPECTRAL_ARROW)
            .define('T', Items.TOTEM_OF_UNDYING)
            .define('M', Items.SKELETON_SKULL)
            .define('A', Items.BOW)
            .define('C', Items.CHARCOAL)
            .unlockedBy("has_", has(ModTotemRegistry.skeletalTotemOfUndying.get()))
            .save(recipeOutput, "save_recite_skeletal_totem_of_undying");
    }

    /**
     * The base runner waits for the registries future and then calls createRecipeProvider with the
     * resolved lookup and output.
     */
    public static class Runner extends RecipeProvider.Runner {
        public Runner(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            super(output, registries);
        }

        @Override
        protected RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
            return new ModRecipeProvider(registries, output);
        }

        @Override
        public String getName() {
            // This label names the provider in generation output and must stay unique among
            // registered providers, because a repeated name is rejected.
            return "Amelet Recipes";
        }
    }

}
