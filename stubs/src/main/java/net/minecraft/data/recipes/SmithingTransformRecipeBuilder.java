// Stand-in for Minecraft's smithing transform recipe builder.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class SmithingTransformRecipeBuilder {
    private final Ingredient template;
    private final Ingredient base;
    private final Ingredient addition;
    private final Item result;
    private final Map<String, Criterion> criteria = new LinkedHashMap<>();

    private SmithingTransformRecipeBuilder(Ingredient template, Ingredient base, Ingredient addition, Item result) {
        this.template = template;
        this.base = base;
        this.addition = addition;
        this.result = result;
    }

    public static SmithingTransformRecipeBuilder smithing(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        return new SmithingTransformRecipeBuilder(template, base, addition, result);
    }

    public SmithingTransformRecipeBuilder unlocks(String name, Criterion criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /**
     * Rejects an id equal to the result item's id, which Minecraft's smithing builder does not
     * check; the category is dropped and no advancement is written.
     */
    public void save(RecipeOutput output, String id) {
        Identifier recipeId = RecipeProvider.recipeId(id, result, !criteria.isEmpty());
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:smithing_transform");
        json.addProperty("template", itemId(template));
        json.addProperty("base", itemId(base));
        json.addProperty("addition", itemId(addition));
        json.add("result", RecipeProvider.result(result));
        output.accept(recipeId, json);
    }

    private static String itemId(Ingredient ingredient) {
        return BuiltInRegistries.ITEM.getKey(ingredient.item()).toString();
    }
}
