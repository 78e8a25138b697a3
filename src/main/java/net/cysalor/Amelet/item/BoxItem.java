package net.cysalor.item;

import java.util.UUID;

import javax.annotation.Nullable;

import net.cysalor.Amelet;
import net.cysalor.inventory.BoxData;
import net.cysalor.inventory.BoxManager;
import net.cysalor.inventory.SBContainer;
import net.cysalor.item.data.BoxTier;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

/**
 * Item whose contents are fetched from BoxManager by a UUID kept in the stack's tag, so the stack
 * itself only carries that key.
 */
public class BoxItem extends Item {
    public static final int CONTAINER_SIZE = 27;

    final String name;
    final BoxTier tier;
    public boolean curios = true;

    public BoxItem(String name, BoxTier tier) {
        super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(tier.rarity));
        this.name = name;
        this.tier = tier;
    }

    /**
     * Empty stacks and non-box items fall back to Normal, so callers never get null.
     */
    public static BoxTier getTier(ItemStack stack) {

        if (!stack.m_41619_() && stack.m_41720_() instanceof BoxItem) {
            return ((BoxItem) stack.m_41720_()).tier;
        }
        return BoxTier.Normal;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        var stack = player.m_21120_(usedHand);

        // Everything below needs a ServerPlayer holding a BoxItem; any other case just returns the
        // held stack.
        if (!level.f_46443_ && player instanceof ServerPlayer && stack.m_41720_() instanceof BoxItem) {
            var data = getData(stack);
            var itemTier = ((BoxItem) stack.m_41720_()).tier;
            var uuid = data.getUuid();

            data.updateAccessRecords(player.m_7755_().getString(), System.currentTimeMillis());

            // Tiers only ever go up. Ordinal order decides this, so stored Normal data held in a
            // Super item is raised to Super, and a lower-tier item never lowers stored data.
            if (data.getTier().ordinal() < itemTier.ordinal()) {
                data.upgrade(itemTier);
                player.m_213846_(Component.m_237113_("Backpack upgraded to " + itemTier.name));
            }

            // The access record and upgrade above still apply when this check skips the screen.
            if (!player.m_6144_()) {
                // The extra data is written as uuid, slot id, then tier ordinal; the reading side
                // must use the same order.
                NetworkHooks.openScreen((ServerPlayer) player,
                        new SimpleMenuProvider((windowId, playerInventory, playerEntity) ->
                                new SBContainer(windowId, playerInventory, uuid, data.getTier(), getSlotIdForHand(player, usedHand), data.getHandler()), stack.m_41786_()),
                        friendlyByteBuf -> friendlyByteBuf.m_130077_(uuid).m_130130_(getSlotIdForHand(player, usedHand)).writeInt(data.getTier().ordinal()));
            }
        }
        // The held stack is returned unchanged on every path.
        return InteractionResultHolder.m_19090_(player.m_21120_(usedHand));
    }

    /**
     * An invalid main-hand slot is only logged; the id is still returned as is.
     */
    public static int getSlotIdForHand(Player player, InteractionHand hand) {
        int slotId;
        if (hand == InteractionHand.MAIN_HAND) {
            slotId = player.m_150109_().f_35977_;
            if (!Inventory.m_36045_(slotId)) {
                Amelet.LOGGER.error("Unable to find main hand slot for player {}", player.m_36316_().getName());
            }
        } else {
            // offhand slot index
            slotId = 40;
        }
        return slotId;
    }

    /**
     * Returns null for stacks that are not a BoxItem. The first call writes a random UUID into the
     * tag, and later calls reuse it, so each stack gets its key on first use.
     */
    public static BoxData getData(ItemStack stack) {
        if (!(stack.m_41720_() instanceof BoxItem)) {
            return null;
        }

        UUID uuid;
        CompoundTag tag = stack.m_41784_();

        if (!tag.m_128441_("UUID")) {
            uuid = UUID.randomUUID();
            tag.m_128362_("UUID", uuid);
        } else {
            uuid = tag.m_128342_("UUID");
        }
        return BoxManager.get().getOrCreateBackpack(uuid, ((BoxItem) stack.m_41720_()).tier);
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return new BoxItemCaps(stack);
    }

    static class BoxItemCaps implements ICapabilityProvider {

        private final ItemStack stack;

        public BoxItemCaps(ItemStack stack) {
            this.stack = stack;
        }

        private LazyOptional<IItemHandler> optional = LazyOptional.empty();

        @NotNull
        @Override
        public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @org.jetbrains.annotations.Nullable Direction side) {
            if (cap == ForgeCapabilities.ITEM_HANDLER) {
                // The handler is fetched on the first ITEM_HANDLER query and cached. It is fetched
                // again while the cached value is empty.
                if (!optional.isPresent()) {
                    optional = BoxManager.get().getCapability(stack);
                }
                return optional.cast();
            }
            return LazyOptional.empty();
        }
    }
}
