// The README's short example: the host's part only, as a player's game would drive the mod.
package standin;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;

public class Example {
    public static void main(String[] args) throws Exception {
        Host host = new Host(Path.of("run"), Dist.CLIENT, "curios");
        host.startServer();
        ServerPlayer player = host.join("Steve");
        player.getInventory().setItem(0, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("amelet:box_amuleto"))));
        host.use(player, InteractionHand.MAIN_HAND);
        player.containerMenu.setCarried(new ItemStack(Items.TOTEM_OF_UNDYING));
        host.click(player, 0);

        // Host.kill sets health straight to zero with no damage source, so it skips Minecraft's
        // hurt and death path.
        boolean alive = host.kill(player);
        System.out.println("Alive: " + alive + ", health " + player.getHealth());
        for (MobEffect effect : List.of(MobEffects.REGENERATION, MobEffects.ABSORPTION, MobEffects.FIRE_RESISTANCE)) {
            MobEffectInstance instance = player.getEffect(effect);
            System.out.println("Effect " + effect.name() + ": " + (instance == null ? "none" : "level " + (instance.getAmplifier() + 1) + ", " + instance.getDuration() + " ticks"));
        }
        host.command(player, "/mostrar_config_totem");
        player.messages.forEach(message -> System.out.println("Chat: " + message.getString()));
    }
}
