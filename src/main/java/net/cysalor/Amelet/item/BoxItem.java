package net.cysalor.Amelet.item;

import java.util.UUID;

import net.cysalor.Amelet.Amelet;
import net.cysalor.Amelet.init.ModRegistry;
import net.cysalor.Amelet.inventory.BoxData;
import net.cysalor.Amelet.inventory.BoxManager;
import net.cysalor.Amelet.inventory.SBContainer;
import net.cysalor.Amelet.item.data.BoxTier;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.ICapabilityProvider;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Item whose contents are fetched from BoxManager by a UUID kept in the stack's custom data, so
 * the stack itself only carries that key.
 */
public class BoxItem extends Item {
    public static final int CONTAINER_SIZE = 27;

    final String name;
    final BoxTier tier;
    public boolean curios = true;

    public BoxItem(String name, BoxTier tier, String id) {
        super(new Item.Properties().stacksTo(1).fireResistant().rarity(tier.rarity).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("amelet", id))));
        this.name = name;
        this.tier = tier;
    }

    /**
     * Empty stacks and non-box items fall back to Normal, so callers never get null.
     */
    public static BoxTier getTier(ItemStack stack) {

        if (!stack.isEmpty() && stack.getItem() instanceof BoxItem) {
            return ((BoxItem) stack.getItem()).tier;
        }
        return BoxTier.Normal;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand usedHand) {
        var stack = player.getItemInHand(usedHand);

        // Everything below needs a ServerPlayer holding a BoxItem; any other case does nothing.
        if (!level.isClientSide() && player instanceof ServerPlayer && stack.getItem() instanceof BoxItem) {
            open((ServerPlayer) player, stack, getSlotIdForHand(player, usedHand));
        }
        // The held stack is left unchanged on every path.
        return InteractionResult.SUCCESS;
    }

    /**
     * Opens the box in stack for the player, as a right click does; OpenAmulet opens it the same
     * way for the key.
     */
    public static void open(ServerPlayer player, ItemStack stack, int slotId) {
        var data = getData(stack);
        var itemTier = ((BoxItem) stack.getItem()).tier;
        var uuid = data.getUuid();

        data.updateAccessRecords(player.getName().getString(), System.currentTimeMillis());

        // Tiers only ever go up. Ordinal order decides this, so stored Normal data held in a
        // Super item is raised to Super, and a lower-tier item never lowers stored data.
        if (data.getTier().ordinal() < itemTier.ordinal()) {
            data.upgrade(itemTier);
            player.sendSystemMessage(Component.literal("Backpack upgraded to " + itemTier.name));
        }

        // The access record and upgrade above still apply when this check skips the screen.
        if (!player.isShiftKeyDown()) {
            // The extra data is written as uuid, slot id, then tier ordinal; the reading side
            // must use the same order.
            player.openMenu(
                    new SimpleMenuProvider((windowId, playerInventory, playerEntity) ->
                            new SBContainer(windowId, playerInventory, uuid, data.getTier(), slotId, data.getHandler()), stack.getHoverName()),
                    friendlyByteBuf -> friendlyByteBuf.writeUUID(uuid).writeVarInt(slotId).writeInt(data.getTier().ordinal()));
        }
    }

    /**
     * An invalid main-hand slot is only logged; the id is still returned as is.
     */
    public static int getSlotIdForHand(Player player, InteractionHand hand) {
        int slotId;
        if (hand == InteractionHand.MAIN_HAND) {
            slotId = player.getInventory().getSelectedSlot();
            if (!Inventory.isHotbarSlot(slotId)) {
                Amelet.LOGGER.error("Unable to find main hand slot for player {}", player.getName().getString());
            }
        } else {
            slotId = Inventory.SLOT_OFFHAND;
        }
        return slotId;
    }

    /**
     * Returns null for stacks that are not a BoxItem. The first call writes a random UUID into the
     * custom data, and later calls reuse it, so each stack gets its key on first use.
     */
    public static BoxData getData(ItemStack stack) {
        if (!(stack.getItem() instanceof BoxItem)) {
            return null;
        }

        UUID uuid;
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();

        if (!tag.contains("UUID")) {
            uuid = UUID.randomUUID();
            tag.putUUID("UUID", uuid);
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        } else {
            uuid = tag.getUUID("UUID");
        }
        return BoxManager.get().getOrCreateBackpack(uuid, ((BoxItem) stack.getItem()).tier);
    }

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerItem(Capabilities.ItemHandler.ITEM, new BoxItemCaps(),
                ModRegistry.box_amuleto.get(), ModRegistry.box_amuleto_super.get(), ModRegistry.box_amuleto_ultime.get());
    }

    static class BoxItemCaps implements ICapabilityProvider<ItemStack, Void, IItemHandler> {

        @Override
        public IItemHandler getCapability(ItemStack stack, Void context) {
            // The handler is fetched from BoxManager on every query, so it follows the stored data.
            return BoxManager.get().getCapability(stack);
        }
    }
}
