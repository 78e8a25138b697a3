// Stand-in for Minecraft's shaped crafting recipe builder.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Item> key = new LinkedHashMap<>();
    private final Map<String, Criterion> criteria = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, Item result) {
        this.category = category;
        this.result = result;
    }

    /**
     * The item lookup argument is ignored; item ids are read from the item registry when the JSON
     * is written.
     */
    public static ShapedRecipeBuilder shaped(HolderGetter<Item> items, RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result.asItem());
    }

    public ShapedRecipeBuilder pattern(String row) {
        rows.add(row);
        return this;
    }

    public ShapedRecipeBuilder define(char symbol, ItemLike item) {
        if (symbol == ' ') {
            throw new IllegalArgumentException("A space marks an empty slot and cannot be defined");
        }
        if (key.putIfAbsent(symbol, item.asItem()) != null) {
            throw new IllegalArgumentException("Symbol '" + symbol + "' defined twice");
        }
        return this;
    }

    public ShapedRecipeBuilder unlockedBy(String name, Criterion criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /**
     * Writes no group and no advancement, and the result count is always 1.
     */
    public void save(RecipeOutput output, String id) {
        Identifier recipeId = RecipeProvider.recipeId(id, result, !criteria.isEmpty());
        if (rows.isEmpty() || rows.size() > 3) {
            throw new IllegalStateException("Recipe " + recipeId + " needs 1 to 3 pattern rows");
        }
        Set<Character> unused = new HashSet<>(key.keySet());
        for (String row : rows) {
            if (row.length() != rows.get(0).length() || row.isEmpty() || row.length() > 3) {
                throw new IllegalStateException("Pattern rows of recipe " + recipeId + " must all be 1 to 3 wide and the same width");
            }
            for (char symbol : row.toCharArray()) {
                if (symbol != ' ' && !key.containsKey(symbol)) {
                    throw new IllegalStateException("Pattern of recipe " + recipeId + " uses undefined symbol '" + symbol + "'");
                }
                unused.remove(symbol);
            }
        }
        if (!unused.isEmpty()) {
            throw new IllegalStateException("Symbols " + unused + " are defined but not used in recipe " + recipeId);
        }
        JsonObject keyJson = new JsonObject();
        key.forEach((symbol, item) -> keyJson.addProperty(symbol.toString(), BuiltInRegistries.ITEM.getKey(item).toString()));
        JsonArray pattern = new JsonArray();
        rows.forEach(pattern::add);
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        json.addProperty("category", category.name().toLowerCase(Locale.ROOT));
        json.add("key", keyJson);
        json.add("pattern", pattern);
        json.add("result", RecipeProvider.result(result));
        output.accept(recipeId, json);
    }
}
