/*
 * Item storage that accepts any stack, calls setDirty on BoxManager.get() on each slot change, and
 * can grow through upgrade but never shrink, keeping existing stacks at their indexes.
 */
package net.cysalor.Amelet.inventory;

import javax.annotation.Nonnull;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

public class BItemHandler extends ItemStackHandler {
	public BItemHandler(int size) {
		super(size);
	}

	@Override
	protected void onContentsChanged(int slot) {
		BoxManager.get().setDirty();
	}

	/**
	 * Example: upgrading from 9 to 18 slots copies stacks 0 to 8 and leaves 9 to 17 empty; a count
	 * at or below the current size changes nothing.
	 */
	public void upgrade(int slots) {
		if (slots <= stacks.size()) {
			return;
		}

		NonNullList<ItemStack> oldStacks = stacks;
		stacks = NonNullList.withSize(slots, ItemStack.EMPTY);
		for (int i=0; i<oldStacks.size(); i++) {
			stacks.set(i, oldStacks.get(i));
		}

	}

	@Override
	public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
		return true;
	}
}
