/*
 * Decides whether a stack counts as a totem: the vanilla totem of undying or any XTotem.
 */
package net.cysalor.Amelet.procedures;

import net.cysalor.Amelet.item.XTotem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class VoidTotemProcedure {
    public static void execute(Level world, double x, double y, double z, Entity entity, ItemStack itemstack) {
    }

    /**
     * Accepts the vanilla totem or any XTotem instance, including subclasses.
     */
    public static boolean validateItem(ItemStack stack) {
        // asItem on an Item returns that item, so the left side compares item identity.
        return stack.getItem().asItem() == Items.TOTEM_OF_UNDYING || stack.getItem() instanceof XTotem;
    }
}
