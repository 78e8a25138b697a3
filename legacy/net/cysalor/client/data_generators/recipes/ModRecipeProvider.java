/*
 * Defines the crafting recipes the data generator emits for the amulets and one totem. A shaped
 * recipe makes the x1 amulet, and two smithing-transform recipes upgrade it in sequence to x3 and
 * then x5. A second shaped recipe makes the explosive totem. Each recipe is saved under its own id
 * string, and these ids must stay distinct within the provider.
 */
package net.cysalor.client.data_generators.recipes;

import java.util.function.Consumer;

import net.cysalor.init.ModRegistry;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {
    public ModRecipeProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> recipeOutput) {
        // The three rows of three symbols form the grid. '#' sits in the top corners, 'D' fills
        // the top middle and both sides of the middle row, 'S' is the centre and 'E' the bottom
        // middle, and the bottom corners stay empty. That makes two '#', three 'D', one 'S' and
        // one 'E'.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModRegistry.box_amuleto.get()).m_126130_("#D#")
                .m_126127_('#', Items.f_42401_)
                .m_126130_("DSD")
                .m_126127_('S', Items.f_42265_)
                .m_126127_('D', Items.f_42415_)
                .m_126130_(" E ")
                .m_126127_('E', Items.f_42584_)
                .m_126132_("has_", m_125977_(ModRegistry.box_amuleto.get()))
                .m_176500_(recipeOutput, "save_recite_amulet");
        // The second ingredient is the existing x1 amulet and the result is the x3 one, so this
        // upgrade starts from an already crafted box. The next recipe repeats the pattern from x3
        // to x5.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_),
                        Ingredient.m_43929_(ModRegistry.box_amuleto.get()),
                        Ingredient.m_43929_(Items.f_42418_),
                        RecipeCategory.MISC,
                        ModRegistry.box_amuleto_super.get()
                ).m_266439_("has_amulet_super",m_125977_(Items.f_42418_)).m_266260_(recipeOutput,"save_recite_amulet_super");
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(Items.f_265918_),
                        Ingredient.m_43929_(ModRegistry.box_amuleto_super.get()),
                        Ingredient.m_43929_(Items.f_42686_),
                        RecipeCategory.MISC,
                        ModRegistry.box_amuleto_ultime.get()
                ).m_266439_("has_amulet_ultime",m_125977_(Items.f_42418_)).m_266260_(recipeOutput,"save_recite_amulet_ultime");
        // '#' fills the four corners, '+' the four edge middles and 'T' the centre, nine items in
        // all.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModRegistry.explosiveTotemOfUndying.get())
                .m_126130_("#+#")
                .m_126130_("+T+")
                .m_126130_("#+#")
                .m_126127_('#', Items.f_41830_)
                .m_126127_('+', Items.f_42403_)
                .m_126127_('T', Items.f_42747_)
                .m_126132_("has_", m_125977_(ModRegistry.explosiveTotemOfUndying.get()))
                .m_176500_(recipeOutput, "save_recite_explosive_totem_of_undying");

    }
}
