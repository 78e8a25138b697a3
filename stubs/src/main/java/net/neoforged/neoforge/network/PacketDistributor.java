// Stand-in for NeoForge's server-to-client sending, through the host.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

import standin.Host;

public class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        Host.get().sendToPlayer(player, payload);
    }
}
