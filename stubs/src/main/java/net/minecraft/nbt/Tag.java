// Stand-in for Minecraft's NBT tag type.
package net.minecraft.nbt;

public interface Tag {
    int TAG_COMPOUND = 10;
}
