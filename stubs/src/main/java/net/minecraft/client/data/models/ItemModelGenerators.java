// Stand-in for Minecraft's item model generators: records which template each item uses.
package net.minecraft.client.data.models;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
    final Map<Item, ModelTemplate> models = new LinkedHashMap<>();

    public void generateFlatItem(Item item, ModelTemplate template) {
        if (models.putIfAbsent(item, template) != null) {
            throw new IllegalStateException("Duplicate item model definition for " + item);
        }
    }
}
