/*
 * This is the mod's entry point. On construction it registers the mod's registry content on the
 * mod event bus and hooks common setup, which builds the network channel into the shared static
 * NETWORK field. On a client distribution it also hooks client setup, which binds the container
 * menu type to a DevelScreen factory. When Curios is installed, a CuriosIntegration instance is
 * registered on the same bus. NETWORK stays null until the queued setup work has run, so any code
 * that sends packets depends on that order.
 */
package net.cysalor;

import com.mojang.logging.LogUtils;

import net.cysalor.curios.CuriosIntegration;
import net.cysalor.init.ModRegistry;
import net.cysalor.inventory.SBContainer;
import net.cysalor.network.SBNetwork;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.simple.SimpleChannel;

import org.slf4j.Logger;

@Mod(Amelet.MODID)
public class Amelet {
    public static final String MODID = "amelet";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Written once by setup and read by the death handlers in Events and ClientStuff to send
     * TotemEffectPacket messages; it is null before common setup work runs.
     */
    public static SimpleChannel NETWORK;
    public Amelet() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModRegistry.register(bus);
        // Only a client distribution registers the tick and client-setup listeners, so a dedicated
        // server never calls clientStuff.
        if (FMLEnvironment.dist == Dist.CLIENT) { // We only need this on client
            MinecraftForge.EVENT_BUS.addListener(this::onClientTick);

            bus.addListener(this::clientStuff);

        }
        bus.addListener(this::setup);
        // Checked at construction, so CuriosIntegration is registered only when Curios is present
        // at load time.
        if (ModList.get().isLoaded("curios"))
            bus.register(new CuriosIntegration());

    }
    private void onClientTick(TickEvent.ClientTickEvent event) {

    }
    public void setup(final FMLCommonSetupEvent event) {
        // enqueueWork defers creating the channel until after this handler returns, so NETWORK is
        // assigned by the queued task and not during the event itself.
        event.enqueueWork(() -> NETWORK = SBNetwork.register());
    }
    private void clientStuff(FMLClientSetupEvent event) {

        // The cast narrows the registered menu type, so the factory lambda receives SBContainer
        // menus and can build a DevelScreen for each opened menu.
        MenuScreens.m_96206_(
                (MenuType<SBContainer>) (ModRegistry.SBCONTAINER.get()),
                (menu, playerInventory, title) -> new DevelScreen(menu, playerInventory, title)
        );
    }
}
