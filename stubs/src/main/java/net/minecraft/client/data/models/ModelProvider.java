// Stand-in for Minecraft's model provider: writes item models and item definitions for one mod.
package net.minecraft.client.data.models;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public abstract class ModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;

    public ModelProvider(PackOutput output, String modid) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels);

    @Override
    public void run() throws IOException {
        ItemModelGenerators itemModels = new ItemModelGenerators();
        // Blocks get an empty generator and are never checked, so only items need models here,
        // unlike Minecraft, which also validates blocks.
        registerModels(new BlockModelGenerators(), itemModels);
        List<Identifier> missing = new ArrayList<>();
        for (Map.Entry<Identifier, Item> entry : BuiltInRegistries.ITEM.entries().entrySet()) {
            if (entry.getKey().getNamespace().equals(modid) && !itemModels.models.containsKey(entry.getValue())) {
                missing.add(entry.getKey());
            }
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing item model definitions for: " + missing);
        }
        Path assets = output.getOutputFolder().resolve("assets");
        for (Map.Entry<Item, ModelTemplate> entry : itemModels.models.entrySet()) {
            Identifier id = BuiltInRegistries.ITEM.getKey(entry.getKey());
            String modelId = id.getNamespace() + ":item/" + id.getPath();
            JsonObject textures = new JsonObject();
            textures.addProperty(entry.getValue().textureSlot(), modelId);
            JsonObject model = new JsonObject();
            model.addProperty("parent", entry.getValue().parent().toString());
            model.add("textures", textures);
            DataProvider.saveJson(model, assets.resolve(id.getNamespace() + "/models/item/" + id.getPath() + ".json"));
            JsonObject reference = new JsonObject();
            reference.addProperty("type", "minecraft:model");
            reference.addProperty("model", modelId);
            JsonObject definition = new JsonObject();
            definition.add("model", reference);
            DataProvider.saveJson(definition, assets.resolve(id.getNamespace() + "/items/" + id.getPath() + ".json"));
        }
    }

    @Override
    public String getName() {
        return "Item models " + modid;
    }
}
