// Stand-in for Minecraft's block entity type (the mod declares a register for it and adds none).
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T> {
}
