// Stand-in for Minecraft's built-in model templates.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.Identifier;

public class ModelTemplates {
    public static final ModelTemplate FLAT_ITEM = new ModelTemplate(Identifier.parse("minecraft:item/generated"), "layer0");
}
