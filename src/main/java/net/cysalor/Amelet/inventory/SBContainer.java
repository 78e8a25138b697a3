/*
 * Builds the amulet menu: tier.slotsSize SBContainerSlots over the given handler, then 27
 * inventory slots and 9 hotbar slots at the tier's Y offsets. Menu indices 0 to slotsSize - 1 are
 * therefore the amulet slots. On the server the handler is the stored one; fromNetwork gives the
 * client an empty handler of the same size.
 */
package net.cysalor.Amelet.inventory;

import java.util.UUID;

import net.cysalor.Amelet.init.ModRegistry;
import net.cysalor.Amelet.item.data.BoxTier;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Menu of an amulet: its tier's totem slots, then the player inventory and hotbar below them.
 */
public class SBContainer extends AbstractContainerMenu {
    private final BoxTier tier;

    public SBContainer(int windowId, Inventory playerInventory, UUID uuid, BoxTier tier, int slotId, IItemHandler handler) {
        super(ModRegistry.SBCONTAINER.get(), windowId);
        this.tier = tier;

        for (int i = 0; i < tier.slotsSize; i++) {
            // Slot i goes to column i % slotCols and row i / slotCols, 18 pixels apart. With 3
            // columns, slot 4 lands at (slotXPosi + 18, slotYPosi + 18). Every slot gets the
            // tier's stack limit.
            addSlot(new SBContainerSlot(handler, i, tier.slotXPosi + (i % tier.slotCols) * 18, tier.slotYPosi + (i / tier.slotCols) * 18, tier.stackLimit));
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory rows use indices 9 to 35: row 2, column 8 gives 8 + 18 + 9 = 35.
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, tier.getPlayerInventoryY() + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // The hotbar uses inventory indices 0 to 8.
            addSlot(new Slot(playerInventory, col, 8 + col * 18, tier.getHotbarY()));
        }
    }

    /**
     * The client's copy, built from what BoxItem writes: uuid, slot id, then tier ordinal. Its
     * slots show the server's contents as they are synced.
     */
    public static SBContainer fromNetwork(int windowId, Inventory inventory, RegistryFriendlyByteBuf buf) {
        UUID uuid = buf.readUUID();
        int slotId = buf.readVarInt();
        // The read order must match the writer: UUID, VarInt, then int. An ordinal outside the
        // enum's range throws ArrayIndexOutOfBoundsException.
        BoxTier tier = BoxTier.values()[buf.readInt()];
        return new SBContainer(windowId, inventory, uuid, tier, slotId, new ItemStackHandler(tier.slotsSize));
    }

    public BoxTier getTier() {
        return tier;
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu stays open whatever the player's distance or whether the amulet is still held.
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Returning EMPTY makes shift-clicking move nothing in either direction.
        return ItemStack.EMPTY;
    }
}
