// Stand-in for NeoForge's payload registration event.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
    private final PayloadRegistrar registrar;

    public RegisterPayloadHandlersEvent(PayloadRegistrar registrar) {
        this.registrar = registrar;
    }

    /**
     * Ignores the version, unlike NeoForge, which returns a registrar tied to it.
     */
    public PayloadRegistrar registrar(String version) {
        return registrar;
    }
}
