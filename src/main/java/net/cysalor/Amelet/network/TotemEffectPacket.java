/*
 * Lets a client show the totem-of-undying effect on an entity named by its id. The record holds
 * the entity id and an item's registry id as text. The codec writes them as a var-int then a UTF-8
 * string and rebuilds the record through its canonical constructor. handle replays sound and
 * particles for any player, plus the item pop-up for the local player.
 */
package net.cysalor.Amelet.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record TotemEffectPacket(int entityId, String itemId) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<TotemEffectPacket> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("amelet", "amelet"));
    public static final StreamCodec<FriendlyByteBuf, TotemEffectPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT,
            TotemEffectPacket::entityId,
            ByteBufCodecs.STRING_UTF8,
            TotemEffectPacket::itemId,
            TotemEffectPacket::new
    );

    /**
     * Sends the registry id of the stack's item; the client shows a default stack of that item.
     */
    public TotemEffectPacket(int entityId, ItemStack itemStack) {
        this(entityId, BuiltInRegistries.ITEM.getKey(itemStack.getItem()).toString());
    }

    public Type<? extends CustomPacketPayload> type() {
        return TotemEffectPacket.TYPE;
    }

    public static void handle(TotemEffectPacket msg, IPayloadContext ctx) {
        // Work is deferred to the game thread, where reading the client level and renderer is
        // expected.
        ctx.enqueueWork(() -> {
            // An unknown id yields null, which fails both instanceof checks below, so nothing is
            // shown.
            Entity entity = Minecraft.getInstance().level.getEntity(msg.entityId);
            if (ctx.player().level().isClientSide()) {
                if (entity instanceof Player player) {
                    player.level().playLocalSound(player.getX(), player.getY(), player.getZ(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0F, 1.0F, false);
                    // The emitter follows the player for 30 ticks, so the particles move with
                    // them.
                    Minecraft.getInstance().particleEngine.createTrackingEmitter(player, ParticleTypes.TOTEM_OF_UNDYING, 30);
                }
                // A LocalPlayer is also a Player, so the viewing player gets the sound, the
                // particles and this item animation together.
                if (entity instanceof LocalPlayer) {
                    Identifier itemId = Identifier.parse(msg.itemId);
                    Item item = BuiltInRegistries.ITEM.getValue(itemId);
                    Minecraft.getInstance().gameRenderer.displayItemActivation(item.getDefaultInstance());
                }
            }
        });
    }
}
