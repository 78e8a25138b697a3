// Stand-in for Minecraft's item data component type.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
