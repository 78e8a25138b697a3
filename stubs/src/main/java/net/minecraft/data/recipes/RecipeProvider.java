// Stand-in for Minecraft's recipe provider and its runner, which writes data/<ns>/recipe/<path>.json.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider {
    protected final HolderLookup.Provider registries;
    protected final RecipeOutput output;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        this.registries = registries;
        this.output = output;
    }

    protected abstract void buildRecipes();

    protected Criterion has(ItemLike item) {
        return new Criterion(item.asItem());
    }

    static Identifier recipeId(String id, Item result, boolean unlocked) {
        Identifier recipeId = Identifier.parse(id);
        if (recipeId.equals(BuiltInRegistries.ITEM.getKey(result))) {
            throw new IllegalStateException("Recipe id " + recipeId + " is the result item's own id; pick another");
        }
        if (!unlocked) {
            throw new IllegalStateException("Recipe " + recipeId + " has no unlock criterion");
        }
        return recipeId;
    }

    static JsonObject result(Item item) {
        JsonObject json = new JsonObject();
        json.addProperty("count", 1);
        json.addProperty("id", BuiltInRegistries.ITEM.getKey(item).toString());
        return json;
    }

    public abstract static class Runner implements DataProvider {
        private final PackOutput packOutput;
        private final CompletableFuture<HolderLookup.Provider> registries;

        protected Runner(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> registries) {
            this.packOutput = packOutput;
            this.registries = registries;
        }

        protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);

        /**
         * Runs synchronously and writes only recipe files, where Minecraft's runner returns a
         * future and also writes each recipe's unlocking advancement.
         */
        @Override
        public void run() throws IOException {
            Map<Identifier, JsonObject> recipes = new LinkedHashMap<>();
            createRecipeProvider(registries.join(), (id, recipe) -> {
                if (recipes.putIfAbsent(id, recipe) != null) {
                    throw new IllegalStateException("Duplicate recipe " + id);
                }
            }).buildRecipes();
            Path data = packOutput.getOutputFolder().resolve("data");
            for (Map.Entry<Identifier, JsonObject> entry : recipes.entrySet()) {
                Identifier id = entry.getKey();
                DataProvider.saveJson(entry.getValue(), data.resolve(id.getNamespace() + "/recipe/" + id.getPath() + ".json"));
            }
        }
    }
}
