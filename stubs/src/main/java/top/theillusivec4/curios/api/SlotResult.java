// Stand-in for Curios' found worn item.
package top.theillusivec4.curios.api;

import net.minecraft.world.item.ItemStack;

public record SlotResult(ItemStack stack) {
}
