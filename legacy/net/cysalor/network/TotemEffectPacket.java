/*
 * Carries an entity id and an item stack to clients so they can replay totem feedback for that
 * entity. handle queues the work for the game thread and marks the packet handled at once. On a
 * client distribution, handleClient finds the entity in f_91073_ and plays sound f_12513_ and
 * particle f_123767_ for a player. It passes the stack to f_91063_ only when that player is the
 * local one.
 */
package net.cysalor.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;

public class TotemEffectPacket {
    private final int entityId;
    private final ItemStack totemStack;

    public TotemEffectPacket(int entityId, ItemStack totemStack) {
        this.entityId = entityId;
        this.totemStack = totemStack;
    }

    public static void encode(TotemEffectPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        buf.m_130055_(msg.totemStack);
    }

    /**
     * Reads the int before the stack, matching encode's write order; the two must change together.
     */
    public static TotemEffectPacket decode(FriendlyByteBuf buf) {
        return new TotemEffectPacket(buf.readInt(), buf.m_130267_());
    }

    public static void handle(TotemEffectPacket msg, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            // handleClient exists only in client builds, so the dist check keeps it from being
            // reached on a server.
            if (isClientSide()) {
                handleClient(msg);
            }
        });
        context.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void handleClient(TotemEffectPacket msg) {
        // Ao receber o pacote no cliente:
        // 1. Executa o som de totem
        // 2. Executa as partículas de totem
        // 3. Executa a animação na interface

        // Buscar a entidade
        Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(msg.entityId);
        // A null or non-player entity skips the sound and particles and also fails the LocalPlayer
        // check below.
        if (entity instanceof Player player) {
            // Executar som
            player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0f, 1.0f, false);

            // Executar partículas
            Minecraft.m_91087_().f_91061_.m_107332_(player, ParticleTypes.f_123767_, 30);
        }

        // Executar animação na GUI se for o jogador local
        if (entity instanceof LocalPlayer) {
            // Only the local player's own screen shows the item animation.
            Minecraft.m_91087_().f_91063_.m_109113_(msg.totemStack);
        }
    }

    private static boolean isClientSide() {
        return FMLEnvironment.dist == Dist.CLIENT;
    }
}
