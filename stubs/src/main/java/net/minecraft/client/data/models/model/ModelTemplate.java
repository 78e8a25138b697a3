// Stand-in for Minecraft's model template: a parent model and the texture slot it fills.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.Identifier;

public record ModelTemplate(Identifier parent, String textureSlot) {
}
