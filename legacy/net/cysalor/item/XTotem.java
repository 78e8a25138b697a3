/*
 * Defines an epic-rarity item whose static helper, given a server player, passes 0.001F to
 * m_21153_ and applies MobEffects.f_19605_ for 450 ticks at amplifier 1.
 */
package net.cysalor.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class XTotem extends Item {
    public XTotem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    public static void addEffect(ServerPlayer player) {
        player.m_21153_(0.001F);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 450, 1));
    }
}
