/*
 * Inventory slot over an item handler that accepts only totems and caps its stack size at a value
 * fixed when it is built. With the unusualend mod loaded, placement is decided entirely by
 * VoidTotemProcedure.validateItem. Otherwise only the vanilla totem of undying or an XTotem is
 * accepted. initialize writes a stack straight into the backing handler at this slot's index, so
 * that handler must be IItemHandlerModifiable.
 */
package net.cysalor.Amelet.inventory;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import net.cysalor.Amelet.item.XTotem;
import net.cysalor.Amelet.procedures.VoidTotemProcedure;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.SlotItemHandler;

public class SBContainerSlot extends SlotItemHandler {
	private int index;
	private int stackLimit;
	public SBContainerSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition, int stackLimit) {
		super(itemHandler, index, xPosition, yPosition);
		this.index = index;
		this.stackLimit = stackLimit;
	}
	/**
	 * The predicate is not stored, and index and stackLimit keep their default of 0 here.
	 */
	public SBContainerSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition, Predicate<ItemStack> filterPredicate) {
		super(itemHandler, index, xPosition, yPosition);
	}
	@Override
    public int getMaxStackSize(@Nonnull ItemStack stack) {
        // Returns the fixed limit whatever the stack is, e.g. a limit of 1 keeps the slot to a
        // single totem.
        return stackLimit;
    }

	@Override
    public boolean mayPlace(ItemStack stack) {
        if(ModList.get().isLoaded("unusualend")) return VoidTotemProcedure.validateItem(stack);
        return stack.getItem().asItem()== Items.TOTEM_OF_UNDYING || stack.getItem() instanceof XTotem;
    }

	@Override
	public void setChanged()
	{
		super.setChanged();
	}
	
	/**
	 * The cast fails with ClassCastException if the handler is not modifiable.
	 */
	public void initialize(ItemStack itemStack) {
		((IItemHandlerModifiable)this.getItemHandler()).setStackInSlot(this.index, itemStack);
	}
	
	public int getMaxStackSize() {
		return this.stackLimit;
	}
}
