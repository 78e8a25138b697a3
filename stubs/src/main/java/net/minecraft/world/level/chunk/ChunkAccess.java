// Stand-in for Minecraft's chunk (the flat world needs no chunk data).
package net.minecraft.world.level.chunk;

public class ChunkAccess {
}
