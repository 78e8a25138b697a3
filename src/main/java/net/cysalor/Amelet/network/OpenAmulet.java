/*
 * A payload carrying one VarInt, handled on the server's main thread through enqueueWork. The
 * handler picks one amulet and passes its stack and slot index to BoxItem.open. If Curios is
 * loaded, a worn amulet wins; otherwise the lowest inventory index holding a BoxItem is used. When
 * no amulet is found, nothing happens.
 */
package net.cysalor.Amelet.network;

import java.util.Optional;

import net.cysalor.Amelet.item.BoxItem;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

/**
 * Sent by the open-amulet key. The server opens the amulet worn in the Curios slot, else the first
 * one in the inventory, the same way a right click opens it.
 */
public record OpenAmulet(int action) implements CustomPacketPayload {
    /**
     * Both sides must register this same id, amelet:open_amulet.
     */
    public static final CustomPacketPayload.Type<OpenAmulet> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("amelet", "open_amulet"));
    /**
     * Encodes and decodes just the action field as a VarInt.
     */
    public static final StreamCodec<FriendlyByteBuf, OpenAmulet> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT,
            OpenAmulet::action,
            OpenAmulet::new
    );

    public Type<? extends CustomPacketPayload> type() {
        return OpenAmulet.TYPE;
    }

    public static void handle(OpenAmulet msg, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            // Returns at once when the context's player is not a server player, so the work runs
            // only server-side.
            if (!(ctx.player() instanceof ServerPlayer player)) {
                return;
            }
            // The Curios lookup runs only when that mod is loaded. Without it, the search goes
            // straight to the inventory.
            if (ModList.get().isLoaded("curios")) {
                // Takes the first matching stack across all curio slots.
                Optional<SlotResult> worn = CuriosApi.getCuriosInventory(player)
                        .flatMap(curios -> curios.findFirstCurio(itemStack -> itemStack.getItem() instanceof BoxItem));
                if (worn.isPresent()) {
                    // A worn amulet is in no inventory slot.
                    BoxItem.open(player, worn.get().stack(), -1);
                    return;
                }
            }
            // getContainerSize covers the hotbar and main inventory as well as the armor and
            // offhand slots. Scanning upward means hotbar slots 0 to 8 are checked first.
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack itemStack = player.getInventory().getItem(i);
                if (itemStack.getItem() instanceof BoxItem) {
                    BoxItem.open(player, itemStack, i);
                    return;
                }
            }
        });
    }
}
