/*
 * An item type that stacks to one, has epic rarity and is registered under the "amelet" namespace
 * with the given id; its static addEffect restores a server player to a set health and grants
 * regeneration and fire resistance.
 */
package net.cysalor.Amelet.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class XTotem extends Item {
    public XTotem(String id) {
        super(new Properties().stacksTo(1).rarity(Rarity.EPIC).setId(ResourceKey.create(Registries.ITEM,Identifier.fromNamespaceAndPath("amelet", id ))));
    }
    public static void addEffect(ServerPlayer player, float value){
        // This replaces the current health outright rather than adding to it.
        player.setHealth(value);
        // Durations are in ticks at 20 per second, so 450 is 22.5 seconds; amplifier 1 is effect
        // level II.
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 450, 1));
        player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 20*60, 1));
    }
}
