// Stand-in for Minecraft's menu: its slots and the stack carried by the cursor, moved by left clicks.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public void setCarried(ItemStack stack) {
        carried = stack;
    }

    /**
     * This handles only a plain left click; Minecraft's clicked also takes the button and click
     * type and handles shift-clicks and drags.
     */
    public void clicked(int slotId, Player player) {
        Slot slot = slots.get(slotId);
        ItemStack inSlot = slot.getItem();
        if (carried.isEmpty()) {
            slot.set(ItemStack.EMPTY);
            carried = inSlot;
        } else if (slot.mayPlace(carried)) {
            if (inSlot.isEmpty() || ItemStack.isSameItemSameComponents(inSlot, carried)) {
                int moved = Math.min(slot.getMaxStackSize(carried) - inSlot.getCount(), carried.getCount());
                if (moved > 0) {
                    slot.set(carried.copyWithCount(inSlot.getCount() + moved));
                    carried.shrink(moved);
                }
            } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                slot.set(carried);
                carried = inSlot;
            }
        }
        if (carried.isEmpty()) {
            carried = ItemStack.EMPTY;
        }
    }

    public abstract boolean stillValid(Player player);

    public abstract ItemStack quickMoveStack(Player player, int index);
}
