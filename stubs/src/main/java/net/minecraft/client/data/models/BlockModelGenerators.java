// Stand-in for Minecraft's block model generators; the mod generates no block models.
package net.minecraft.client.data.models;

public class BlockModelGenerators {
}
