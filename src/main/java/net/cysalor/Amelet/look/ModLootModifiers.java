/*
 * Creates the mod's deferred register for global loot modifier codecs under the mod id. register
 * must receive the mod event bus so that entries added to LOOT_MODIFIER_SERIALIZERS reach the game
 * registry.
 */
package net.cysalor.Amelet.look;

import com.mojang.serialization.MapCodec;

import net.cysalor.Amelet.Amelet;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * The mod's global loot modifier serializers. No modifier is registered yet.
 */
public class ModLootModifiers {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, Amelet.MODID);

    public static void register(IEventBus bus) {
        LOOT_MODIFIER_SERIALIZERS.register(bus);
    }
}
