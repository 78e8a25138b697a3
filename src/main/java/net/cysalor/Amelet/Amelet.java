/*
 * Mod entry point, constructed by the loader with the mod event bus and container. It hands the
 * bus to the item, totem and loot-modifier registries, and adds listeners for network payload
 * registration and box item capabilities. On the physical client it also adds a game-bus tick
 * listener and binds the SBCONTAINER menu type to DevelScreen. It then registers the common config
 * spec, so the loader creates and loads amelet-common.toml.
 */
package net.cysalor.Amelet;

import com.mojang.logging.LogUtils;

import net.cysalor.Amelet.client.DevelScreen;
import net.cysalor.Amelet.config.ConfigFile;
import net.cysalor.Amelet.init.ModRegistry;
import net.cysalor.Amelet.init.ModTotemRegistry;
import net.cysalor.Amelet.item.BoxItem;
import net.cysalor.Amelet.look.ModLootModifiers;
import net.cysalor.Amelet.network.SBNetwork;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(Amelet.MODID)
public class Amelet {

    public static final String MODID = "amelet";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Amelet(IEventBus modEventBus, ModContainer modContainer) {
        ModRegistry.register(modEventBus);
        ModTotemRegistry.register(modEventBus);
        ModLootModifiers.register(modEventBus);
        modEventBus.addListener(SBNetwork::register);
        modEventBus.addListener(BoxItem::registerCapabilities);

        // FMLEnvironment.getDist reports the physical side; the guarded listeners refer to
        // client-only events and screens, so a dedicated server never adds them.
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            NeoForge.EVENT_BUS.addListener(this::onClientTick);
            modEventBus.addListener(this::registerScreens);
        }

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, ConfigFile.SPEC, "amelet-common.toml");
    }

    private void onClientTick(ClientTickEvent.Post event) {
    }

    private void registerScreens(RegisterMenuScreensEvent event) {
        event.register(ModRegistry.SBCONTAINER.get(), (menu, inventory, title) -> new DevelScreen(menu, inventory, title));
    }

}
