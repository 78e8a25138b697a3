/*
 * Gates totem saves for players. When a player's totem use fires, the code keeps it only if a
 * vanilla totem is held and a random roll falls under the configured chance, and cancels it
 * otherwise. Either way the player gets a chat message. Non-player entities pass through
 * untouched.
 */
package net.cysalor.Amelet.procedures;

import net.cysalor.Amelet.config.ConfigFile;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingUseTotemEvent;

@EventBusSubscriber
public class TotempumProcedure {
    @SubscribeEvent
    public static void whenEntityUsesTotem(LivingUseTotemEvent event) {
        if (event != null) {
            LivingEntity entity = event.getEntity();
            if (entity instanceof Player player) {
                ItemStack stack = findTotem(player);
                // nextDouble is in [0,1), so a chance of 0.75 passes a roll of 0.4 and fails 0.9.
                // A chance of 1.0 always passes when a totem is found, and 0 never does.
                if (!stack.isEmpty() && (player.getRandom().nextDouble() < ConfigFile.ACTIVATION_CHANCE.get())) {
                    player.sendSystemMessage(Component.literal("§e۞ §l" + player.getName().getString() + " §r§eha consumido un tótem!"));
                } else {
                    // Cancelling also runs when neither hand holds a vanilla totem, so the save is
                    // blocked then as well.
                    event.setCanceled(true);
                    player.sendSystemMessage(Component.literal("§e۞ §l" + ConfigFile.ACTIVATION_CHANCE.get() + "§r§"));
                }
            }
        }
    }

    private static ItemStack findTotem(Player player) {
        // The offhand is checked first, so its stack is returned when both hands hold a totem.
        if (player.getOffhandItem().getItem() == Items.TOTEM_OF_UNDYING) return player.getOffhandItem();
        if (player.getMainHandItem().getItem() == Items.TOTEM_OF_UNDYING) return player.getMainHandItem();
        return ItemStack.EMPTY;
    }
}
