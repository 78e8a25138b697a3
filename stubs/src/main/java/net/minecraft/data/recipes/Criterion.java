// Stand-in for Minecraft's advancement criterion that unlocks a recipe: having an item.
package net.minecraft.data.recipes;

import net.minecraft.world.item.Item;

public record Criterion(Item item) {
}
