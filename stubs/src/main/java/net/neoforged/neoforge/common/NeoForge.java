// Stand-in for NeoForge's game event bus; the host sets it when it loads the mod.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.IEventBus;

public class NeoForge {
    public static IEventBus EVENT_BUS;
}
