// Stand-in for Minecraft's advancement triggers: a trigger is kept on the player it fired for.
package net.minecraft.advancements;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class CriteriaTriggers {
    public static final UsedTotemTrigger USED_TOTEM = new UsedTotemTrigger();

    public static class UsedTotemTrigger {
        public void trigger(ServerPlayer player, ItemStack item) {
            player.triggers.add("used_totem " + BuiltInRegistries.ITEM.getKey(item.getItem()));
        }
    }
}
