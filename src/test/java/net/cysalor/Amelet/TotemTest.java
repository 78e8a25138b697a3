/*
 * Tests what happens when a player is killed while carrying totems, mostly inside amulets. Each
 * test builds a world with Game.newWorld and fills amulets with Game.amulet. It places them in the
 * inventory, the offhand or a worn slot, then calls HOST.kill, whose boolean is true when the
 * player was saved. It then checks health, effects, stats, messages, packets and sounds, and which
 * amulet slot was emptied. ConfigFile.ACTIVATION_CHANCE and the random suppliers set on the player
 * or the level decide the rolls. Two tests drive the client side directly, through
 * ClientStuff.totemXTotem and through a TotemEffectPacket sent with PacketDistributor.
 */
package net.cysalor.Amelet;

import static net.cysalor.Amelet.Game.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.cysalor.Amelet.client.ClientStuff;
import net.cysalor.Amelet.config.ConfigFile;
import net.cysalor.Amelet.item.BoxItem;
import net.cysalor.Amelet.network.TotemEffectPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityEvent;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.items.IItemHandler;

class TotemTest {
    /**
     * Builds a new one-item vanilla totem stack on each call, so no two amulet slots share a
     * stack.
     */
    private static ItemStack totem() {
        return new ItemStack(Items.TOTEM_OF_UNDYING);
    }

    /**
     * Slot indices follow the order in which items were given to Game.amulet, and the tests rely
     * on slot 0 holding the first.
     */
    private static IItemHandler contents(ItemStack amulet) {
        return BoxItem.getData(amulet).getHandler();
    }

    @Test
    void amuletTotemSavesTheDyingPlayer() throws Exception {
        ServerPlayer player = Game.newWorld();
        ItemStack amulet = Game.amulet("amelet:box_amuleto", totem());
        player.getInventory().setItem(3, amulet);
        // Saving and reloading before the kill checks that the amulet and its totem come through a
        // reload.
        HOST.saveAndReload();

        assertTrue(HOST.kill(player));
        assertEquals(0.01F, player.getHealth());
        assertEquals(1, player.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertEquals(1, player.getEffect(MobEffects.ABSORPTION).getAmplifier());
        assertEquals(0, player.getEffect(MobEffects.FIRE_RESISTANCE).getAmplifier());
        assertEquals(1, player.stats.get(Stats.ITEM_USED.get(Items.TOTEM_OF_UNDYING)));
        assertEquals(List.of("used_totem minecraft:totem_of_undying"), player.triggers);
        assertTrue(player.messages.get(0).getString().contains("Steve"));
        assertEquals(EntityEvent.PROTECTED_FROM_DEATH, player.level().entityEvents.get(0).event());
        // Reloading after the kill checks that the emptied slot was saved, not only changed in
        // memory.
        HOST.saveAndReload();
        assertTrue(contents(amulet).getStackInSlot(0).isEmpty());

        // The amulet held one totem and it is spent, so the next death is not prevented.
        assertFalse(HOST.kill(player));
    }

    @Test
    void modTotemAppliesItsEffectsAndTellsEveryPlayer() throws Exception {
        ServerPlayer player = Game.newWorld();
        // A second player joins so the loop below can check that the packet and the message reach
        // every player, not only the one saved.
        ServerPlayer other = HOST.join("Alex");
        ItemStack amulet = Game.amulet("amelet:box_amuleto_super", Game.item("amelet:nutria_totem_of_undying"), totem());
        player.getInventory().setItem(0, amulet);

        assertTrue(HOST.kill(player));
        // The nutria totem in slot 0 is used before the vanilla one in slot 1: the 4.0 health and
        // Absorption amplifier 9 come from it, and slot 1 keeps its count of 1.
        assertEquals(4.0F, player.getHealth());
        assertEquals(9, player.getEffect(MobEffects.ABSORPTION).getAmplifier());
        assertEquals(1, player.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertTrue(contents(amulet).getStackInSlot(0).isEmpty());
        assertEquals(1, contents(amulet).getStackInSlot(1).getCount());
        for (ServerPlayer p : List.of(player, other)) {
            assertEquals(new TotemEffectPacket(player.getId(), "amelet:nutria_totem_of_undying"), p.payloads.get(0));
            assertTrue(p.messages.get(0).getString().contains("Steve"));
        }
        assertEquals(SoundEvents.TOTEM_USE, player.level().sounds.get(0).sound());
        // The use is counted under the vanilla totem's stat even though the nutria totem was the
        // one spent.
        assertEquals(1, player.stats.get(Stats.ITEM_USED.get(Items.TOTEM_OF_UNDYING)));
    }

    @Test
    void noTotemOrAFailedRollLetsThePlayerDie() throws Exception {
        ServerPlayer player = Game.newWorld();
        assertFalse(HOST.kill(player));

        player = HOST.join("Alex");
        ItemStack amulet = Game.amulet("amelet:box_amuleto_super", totem(), totem());
        player.getInventory().setItem(0, amulet);
        // A chance of 0.0 fails every roll, so the kill is not prevented and slot 0 keeps its
        // totem.
        ConfigFile.ACTIVATION_CHANCE.set(0.0);
        assertFalse(HOST.kill(player));
        assertEquals(1, contents(amulet).getStackInSlot(0).getCount());

        // Each vanilla slot rolls on its own: the first roll fails, the second passes.
        ConfigFile.ACTIVATION_CHANCE.set(0.5);
        // With the chance at 0.5, the roll 0.7 lies above it and slot 0 keeps its totem, while 0.2
        // lies below it and slot 1 is spent. A third roll would make the iterator throw
        // NoSuchElementException.
        Iterator<Double> rolls = List.of(0.7, 0.2).iterator();
        player.random = rolls::next;
        assertTrue(HOST.kill(player));
        assertEquals(1, contents(amulet).getStackInSlot(0).getCount());
        assertTrue(contents(amulet).getStackInSlot(1).isEmpty());
    }

    @Test
    void wornAmuletComesFirstUnlessItHoldsNoTotem() throws Exception {
        ServerPlayer player = Game.newWorld();
        ItemStack worn = Game.amulet("amelet:box_amuleto", Game.item("amelet:ghastly_totem_of_undying"));
        ItemStack carried = Game.amulet("amelet:box_amuleto", totem());
        HOST.wear(player, "slot_amelet", worn);
        player.getInventory().setItem(0, carried);

        // The worn amulet is tried first: 2.5 health is the ghastly totem's result, and the
        // carried amulet keeps its vanilla totem.
        assertTrue(HOST.kill(player));
        assertEquals(2.5F, player.getHealth());
        assertTrue(contents(worn).getStackInSlot(0).isEmpty());
        assertEquals(1, contents(carried).getStackInSlot(0).getCount());

        // The worn amulet is now empty, so the carried one is used and health is the 0.01 left by
        // a vanilla totem.
        assertTrue(HOST.kill(player));
        assertEquals(0.01F, player.getHealth());
        assertTrue(contents(carried).getStackInSlot(0).isEmpty());
    }

    @Test
    void teleportingTotemMovesThePlayerToAStandingSpot() throws Exception {
        ServerPlayer player = Game.newWorld();
        ServerLevel level = player.level();
        // A level random fixed at 0.0 makes each teleport pick the same candidate, so the landing
        // coordinates can be asserted.
        level.random = () -> 0.0;
        player.getInventory().setItem(0, Game.amulet("amelet:box_amuleto_super",
                Game.item("amelet:teleporting_totem_of_undying"), Game.item("amelet:teleporting_totem_of_undying"),
                Game.item("amelet:teleporting_totem_of_undying")));

        assertTrue(HOST.kill(player));
        assertEquals(5.0F, player.getHealth());
        assertEquals(100, player.getX());
        assertEquals(64, player.getY());

        // Under a roof at the logical height, the spot is searched around sea level.
        level.groundTop = 200;
        level.logicalHeight = 128;
        // With the search moved, no standing spot exists yet at x 200, so the player stays at x
        // 100 and gets the failure message.
        HOST.kill(player);
        assertEquals(100, player.getX());
        assertEquals("Algo Fallo", player.messages.get(player.messages.size() - 1).getString());
        // Clearing y 64 to 66 at x 200 opens a space three blocks high there, which the next kill
        // picks, landing the player at y 64.
        for (int y = 64; y <= 66; y++) {
            level.setBlockAndUpdate(new BlockPos(200, y, 0), Blocks.AIR.defaultBlockState());
        }
        HOST.kill(player);
        assertEquals(200, player.getX());
        assertEquals(64, player.getY());

        // With no ground in the column there is no spot.
        level.groundTop = -100;
        HOST.kill(player);
        assertEquals(200, player.getX());
    }

    @Test
    void ironGolemAndExplosiveTotems() throws Exception {
        ServerPlayer player = Game.newWorld();
        player.getInventory().setItem(0, Game.amulet("amelet:box_amuleto_super",
                Game.item("amelet:iron_golem_totem_of_undying"), Game.item("amelet:iron_golem_totem_of_undying"),
                Game.item("amelet:explosive_totem_of_undying")));
        // Both iron golem totems are spent before the checks, so 20.0 health and 9.0 attack damage
        // are the state after the second use.
        HOST.kill(player);
        HOST.kill(player);
        assertEquals(20.0F, player.getHealth());
        assertEquals(9.0, player.getAttribute(Attributes.ATTACK_DAMAGE).getValue());

        // The third kill uses the explosive totem, and the first explosion it records is checked
        // for its radius and interaction.
        HOST.kill(player);
        Level.Explosion explosion = player.level().explosions.get(0);
        assertEquals(4.0F, explosion.radius());
        assertEquals(Level.ExplosionInteraction.BLOCK, explosion.interaction());
    }

    @Test
    void emptyTotemStackOnlyAnnounces() throws Exception {
        ServerPlayer player = Game.newWorld();
        LivingDeathEvent event = new LivingDeathEvent(player);
        // An empty stack still sends one message, but it sends no payload and leaves the death
        // event uncanceled.
        ClientStuff.totemXTotem(ItemStack.EMPTY, player, event);
        assertFalse(event.isCanceled());
        assertEquals(1, player.messages.size());
        assertTrue(player.payloads.isEmpty());
    }

    @Test
    void effectPayloadPlaysAtThatPlayerAndAnimatesOnlyForTheLocalOne() throws Exception {
        ServerPlayer player = Game.newWorld();
        ServerPlayer other = HOST.join("Alex");
        Minecraft client = Minecraft.getInstance();
        // The count is taken first so that the activation added later can be found at this index.
        int activations = client.gameRenderer.itemActivations.size();

        // Moving the client copy of Alex to 10, 64, 10 lets the sound position show that the
        // effect plays at that entity and not at the receiver.
        client.level.getEntity(other.getId()).setPos(10, 64, 10);
        PacketDistributor.sendToPlayer(player, new TotemEffectPacket(other.getId(), Game.item("amelet:skeletal_totem_of_undying")));
        assertEquals(new Level.Sound(SoundEvents.TOTEM_USE, 10, 64, 10), client.level.sounds.get(0));
        assertEquals(other.getId(), client.particleEngine.emitters.get(client.particleEngine.emitters.size() - 1).entity().getId());
        // A packet for another player adds no item activation on the receiving client.
        assertEquals(activations, client.gameRenderer.itemActivations.size());

        // A packet naming the receiver's own id tracks particles on the LocalPlayer and shows the
        // totem item as an activation.
        PacketDistributor.sendToPlayer(player, new TotemEffectPacket(player.getId(), Game.item("amelet:skeletal_totem_of_undying")));
        assertInstanceOf(LocalPlayer.class, client.particleEngine.emitters.get(client.particleEngine.emitters.size() - 1).entity());
        ItemStack shown = client.gameRenderer.itemActivations.get(activations);
        assertEquals("amelet:skeletal_totem_of_undying", shown.getItem().toString());
    }

    @Test
    void heldVanillaTotemRollsAgainstTheChance() throws Exception {
        ServerPlayer player = Game.newWorld();
        // Slot 40 is the offhand, as getOffhandItem below confirms; a held vanilla totem leaves
        // 1.0 health and is used up.
        player.getInventory().setItem(40, totem());
        assertTrue(HOST.kill(player));
        assertEquals(1.0F, player.getHealth());
        assertTrue(player.getOffhandItem().isEmpty());

        player.getInventory().setItem(40, totem());
        // With the chance at 0.0 the held totem is kept, and the last message contains the text
        // 0.0.
        ConfigFile.ACTIVATION_CHANCE.set(0.0);
        assertFalse(HOST.kill(player));
        assertEquals(1, player.getOffhandItem().getCount());
        assertTrue(player.messages.get(player.messages.size() - 1).getString().contains("0.0"));
    }
}
