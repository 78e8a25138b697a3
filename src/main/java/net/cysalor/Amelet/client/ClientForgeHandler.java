/*
 * Client-only handlers. On each client tick after the game updates, a queued press of the open key
 * sends an OpenAmulet(1) payload to the server, but only while a player is in a world. The nested
 * class registers that key mapping, and during client data generation it adds the English
 * language, item model and recipe providers.
 */
package net.cysalor.Amelet.client;

import net.cysalor.Amelet.Amelet;
import net.cysalor.Amelet.client.data.langs.ModLangProviderEn;
import net.cysalor.Amelet.client.data.models.ModItemModelProvider;
import net.cysalor.Amelet.client.data.recipes.ModRecipeProvider;
import net.cysalor.Amelet.network.OpenAmulet;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber(modid = Amelet.MODID, value = Dist.CLIENT)
public class ClientForgeHandler {

    @SubscribeEvent
    public static void clientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // consumeClick returns true once per recorded press, so each press sends one payload
        // rather than one per tick.
        if (Keybindings.INSTANCE.openAmelet.consumeClick()) {
            // mc.player is null on the title screen or while no world is loaded, so nothing is
            // sent there.
            if (mc.player != null) {
                ClientPacketDistributor.sendToServer(new OpenAmulet(1));
            }
        }
    }

    @EventBusSubscriber(modid = Amelet.MODID, value = Dist.CLIENT)
    public static class ClientModBusEvents {

        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(Keybindings.INSTANCE.openAmelet);
        }

        @SubscribeEvent
        public static void gatherData(GatherDataEvent.Client event) {
            event.createProvider(output -> new ModLangProviderEn(output, "en_us"));
            event.createProvider(ModItemModelProvider::new);
            event.createProvider(ModRecipeProvider.Runner::new);
        }

    }

}
