/*
 * Registers two payloads under version "1": a server-to-client totem effect and a client-to-server
 * amulet open request, each read through its stream codec and passed to its static handle method.
 */
package net.cysalor.Amelet.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class SBNetwork {

    public static void register(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1");

        registrar.playToClient(TotemEffectPacket.TYPE, TotemEffectPacket.STREAM_CODEC,
                (payload, context) -> TotemEffectPacket.handle(payload, context));

        registrar.playToServer(OpenAmulet.TYPE, OpenAmulet.STREAM_CODEC,
                (payload, context) -> OpenAmulet.handle(payload, context));
    }
}
