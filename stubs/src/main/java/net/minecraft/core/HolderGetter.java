// Stand-in for Minecraft's lookup of registry entries, handed to recipe builders.
package net.minecraft.core;

public interface HolderGetter<T> {
}
