// Stand-in for NeoForge's client-to-server sending, through the host.
package net.neoforged.neoforge.client.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import standin.Host;

public class ClientPacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        Host.get().sendToServer(payload);
    }
}
