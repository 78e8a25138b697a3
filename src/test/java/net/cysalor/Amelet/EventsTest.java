/*
 * Checks three event-driven features. Mobs stop targeting a player whose amulet, carried or worn,
 * holds their matching totem. The config commands show the activation chance and, with enough
 * permission, change it and write the file. The wandering trader gains one rare trade.
 */
package net.cysalor.Amelet;

import static net.cysalor.Amelet.Game.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import net.cysalor.Amelet.config.ConfigFile;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

class EventsTest {
    @Test
    void mobsDoNotTargetAPlayerWhoseAmuletHoldsTheirTotem() throws Exception {
        // Maps each mob constructor to the totem that should stop it; endermen and endermites
        // share "teleporting". Map.of iteration order is unspecified, but each entry gets a fresh
        // world, so the order does not matter.
        Map<Function<Level, Mob>, String> totems = Map.of(Skeleton::new, "skeletal", Ghast::new, "ghastly", Creeper::new, "explosive",
                EnderMan::new, "teleporting", Endermite::new, "teleporting", Slime::new, "stinging");
        for (Map.Entry<Function<Level, Mob>, String> entry : totems.entrySet()) {
            ServerPlayer player = Game.newWorld();
            Mob mob = entry.getKey().apply(player.level());
            // The mob targets before the totem is stored and not after, while a zombie still does.
            // Protection therefore applies per mob type.
            assertTrue(HOST.target(mob, player));
            player.getInventory().setItem(0, Game.amulet("amelet:box_amuleto", Game.item("amelet:" + entry.getValue() + "_totem_of_undying")));
            assertFalse(HOST.target(mob, player), entry.getValue());
            assertTrue(HOST.target(new Zombie(player.level()), player));
        }
        ServerPlayer player = Game.newWorld();
        HOST.wear(player, "slot_amelet", Game.amulet("amelet:box_amuleto", Game.item("amelet:skeletal_totem_of_undying")));
        assertFalse(HOST.target(new Skeleton(player.level()), player));
        // A worn amulet protects as well, but only from the mob whose totem it holds: the skeleton
        // is stopped and the ghast is not.
        assertTrue(HOST.target(new Ghast(player.level()), player));
    }

    @Test
    void configCommandsShowAndSetTheChance() throws Exception {
        ServerPlayer player = Game.newWorld();
        // The command returns 1 on success. newWorld sets the chance to 1.0, which shows as
        // 100.0%, and the Spanish messages are checked word for word.
        assertEquals(1, HOST.command(player, "/mostrar_config_totem"));
        assertEquals("📊 Probabilidad de activación del tótem: 100.0%", player.messages.get(0).getString());
        assertEquals("🐞 Debug activado: false", player.messages.get(1).getString());

        // At the default permission level, the set command returns 0 and leaves the chance at 1.0.
        // At level 2 it sets 0.5 and writes the value to the common config file.
        assertEquals(0, HOST.command(player, "/set_probabilidad 50"));
        assertEquals(1.0, ConfigFile.ACTIVATION_CHANCE.get());
        player.permissionLevel = 2;
        assertEquals(1, HOST.command(player, "/set_probabilidad 50"));
        assertEquals(0.5, ConfigFile.ACTIVATION_CHANCE.get());
        assertTrue(Files.readString(Path.of("target/game/config/amelet-common.toml")).contains("valor = 0.5"));

        // A value of 0 is refused: the command returns 0 and the chance stays 0.5.
        assertEquals(0, HOST.command(player, "/set_probabilidad 0"));
        assertEquals(0.5, ConfigFile.ACTIVATION_CHANCE.get());
    }

    @Test
    void wanderingTraderSellsAShulkerShellForEmeralds() {
        List<VillagerTrades.ItemListing> rare = HOST.wanderingTrades().getRareTrades();
        assertEquals(1, rare.size());
        // getOffer is called with a null entity and random source, so this listing must not use
        // either.
        MerchantOffer offer = rare.get(0).getOffer(null, null);
        assertEquals(Items.EMERALD, offer.getCostA().getItem());
        assertEquals(64, offer.getCostA().getCount());
        assertEquals(Items.SHULKER_SHELL, offer.getResult().getItem());
        assertEquals(1, offer.getResult().getCount());
        assertEquals(1, offer.getMaxUses());
        assertEquals(2, offer.getXp());
        assertEquals(0.2F, offer.getPriceMultiplier());
    }
}
