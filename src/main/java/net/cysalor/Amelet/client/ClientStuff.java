/*
 * Applies what a totem does when a player would otherwise die, and adds two client render helpers.
 * The death handler in Events calls totemVanilla for a vanilla totem or totemXTotem for a custom
 * one. Each of these cancels the LivingDeathEvent, awards the totem stat and criterion and applies
 * health and effects; the caller shrinks the stack afterwards. totemXTotem picks its effects by
 * the item's registry path and asks findBlockPos for a landing spot for the teleporting totem.
 * particleStuff and totemActivated go through the Minecraft client instance, so they work only on
 * the client.
 */
package net.cysalor.Amelet.client;

import net.cysalor.Amelet.Amelet;
import net.cysalor.Amelet.config.ConfigFile;
import net.cysalor.Amelet.item.XTotem;
import net.cysalor.Amelet.network.TotemEffectPacket;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientStuff {

    private static final Logger log = LoggerFactory.getLogger(ClientStuff.class);

    static MutableComponent message = Component.literal("");
    static Style playerNameStyle = net.minecraft.network.chat.Style.EMPTY.withColor(0xFFFF00).withBold(true);
    static Style defaultStyle = Style.EMPTY.withItalic(true);

    /**
     * Attaches a totem particle emitter that follows the entity for 30 ticks (1.5 seconds).
     */
    public static void particleStuff(LivingEntity entity) {
        Minecraft.getInstance().particleEngine.createTrackingEmitter(entity, ParticleTypes.TOTEM_OF_UNDYING, 30);
    }

    /**
     * Plays the full-screen item activation animation with a fresh one-item stack of the given
     * item.
     */
    public static void totemActivated(Item animationItem) {
        Minecraft.getInstance().gameRenderer.displayItemActivation(new ItemStack(animationItem));
    }

    /**
     * Runs on the server while the stack is still in the box slot, so the empty check, the effect
     * packet and the criterion all see the stack before Events shrinks it by one.
     */
    public static void totemXTotem(ItemStack itemStack, ServerPlayer player, LivingDeathEvent event)
    {
        Item item = itemStack.getItem();
        message.setStyle(defaultStyle);
        ServerLevel level = player.level();
        // The chat line goes to every player in the dying player's level, which means the same
        // dimension, not the whole server.
        if (ConfigFile.SHOW_TOTEM_MESSAGE.get()) {
            Component message = Component.literal("§e۞ §l" +player.getName().getString() + " §r§eha consumido un tótem!");
            for (ServerPlayer p : level.players()) {
                p.sendSystemMessage(message);
            }
        }
        // An empty stack stops here, after the chat message but before the death event is
        // cancelled, so the player still dies.
        if (itemStack.isEmpty()) {
            return;
        }

        TotemEffectPacket packet = new TotemEffectPacket(player.getId(), itemStack);

        // Every player in the level receives the packet with this player's entity id, so each
        // client can show the effect at that entity.
        for (ServerPlayer p : level.players()) {
            PacketDistributor.sendToPlayer(p, packet);
        }


        player.awardStat(Stats.ITEM_USED.get(Items.TOTEM_OF_UNDYING));
        CriteriaTriggers.USED_TOTEM.trigger(player, itemStack);
        // Cancelling the death event is what keeps the player alive; the health each case sets
        // below replaces the health they died with.
        event.setCanceled(true);
        XTotem.addEffect(player, 0.001F);
        // Only the path is compared, so the namespace is ignored; a path that matches no case gets
        // the shared steps but no health or effects of its own.
        String itemKey = BuiltInRegistries.ITEM.getKey(item).getPath();
        Amelet.LOGGER.info("Valor: {}", itemKey);
        // Durations are in ticks at 20 per second, and amplifiers start at 0, so
        // MobEffectInstance(LUCK, 1200, 1) is Luck II for 60 seconds. Health is counted in
        // half-hearts, so 2.0F is one heart.
        switch (itemKey) {
            case "reviil_totem_of_undying":
                player.setHealth(2.0F);
                player.addEffect(new MobEffectInstance(MobEffects.POISON, 300, 0));
                player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 200, 0));
                player.addEffect(new MobEffectInstance(MobEffects.LUCK, 1200, 1));
                break;
            case "reviil_evill_totem_of_undying":
                player.setHealth(0.2F);
                player.addEffect(new MobEffectInstance(MobEffects.LUCK, 1200, 1));
                break;
            case "teleporting_totem_of_undying":
                player.setHealth(5.0F);
                // If no spot is found, the player keeps the 5 health set above but stays where
                // they are.
                BlockPos goodPos = findBlockPos(player.level(), player);
                if (goodPos != null) {
                    // The integer block coordinates put the player at the block's corner, not its
                    // centre.
                    player.teleportTo(goodPos.getX(), goodPos.getY(), goodPos.getZ());
                } else {
                    player.sendSystemMessage(Component.literal("Algo Fallo"));
                }
                break;
            case "iron_golem_totem_of_undying":
                // Full health, then Absorption V and Resistance III together with Slowness II, all
                // for 60 seconds.
                player.setHealth(player.getMaxHealth());
                player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 1200, 4));
                player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 1200, 2));
                player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 1200, 1));
                AttributeInstance attackDamage = player.getAttribute(Attributes.ATTACK_DAMAGE);
                if (attackDamage != null) {
                    Identifier modifierId = Identifier.fromNamespaceAndPath("amelet", "iron_golem_totem_damage");
                    // Removing the modifier id first lets a later use of this totem replace the +8
                    // attack damage bonus instead of adding a second modifier with the same id.
                    // Because the modifier is transient, it is not saved with the player.
                    attackDamage.removeModifier(modifierId);
                    attackDamage.addTransientModifier(new AttributeModifier(
                            Identifier.fromNamespaceAndPath("amelet", "iron_golem_totem_damage"),
                            8.0,
                            AttributeModifier.Operation.ADD_VALUE
                    ));
                }
                break;
            case "ghastly_totem_of_undying":
                player.setHealth(2.5F);
                break;
            case "stinging_totem_of_undying":
                player.setHealth(2.0F);
                player.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 1));
                player.addEffect(new MobEffectInstance(MobEffects.SPEED, 600, 2));
                player.addEffect(new MobEffectInstance(MobEffects.JUMP_BOOST, 600, 2));
                break;
            case "skeletal_totem_of_undying":
                player.setHealth(2.0F);
                player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 800, 1));
                player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 400, 0));
                player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 200, 1));
                break;
            case "rotting_totem_of_undying":
                player.setHealth(2.0F);
                player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 800, 2));
                player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 600, 1));
                player.addEffect(new MobEffectInstance(MobEffects.WITHER, 200, 0));
                break;
            case "flash_ban_totem_of_undying":
                player.setHealth(2.6F);
                break;
            case "tentacled_totem_of_undying":
                player.setHealth(2.0F);
                player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 1200, 0));
                player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 300, 0));
                player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 400, 2));
                player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 300, 1));
                break;
            case "na_totem_of_undying":
                player.setHealth(2.0F);
                player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 400, 1));
                player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 200, 0));
                // Power 2 with ExplosionInteraction.NONE damages entities but breaks no blocks;
                // the player is passed as the source.
                player.level().explode(player, player.getX(), player.getY(), player.getZ(), 2.0F, Level.ExplosionInteraction.NONE);
                break;
            case "explosive_totem_of_undying":
                player.setHealth(4.0F);
                // event.getEntity() is this same player, so this is the player's level; power 4
                // with BLOCK interaction does break blocks.
                event.getEntity().level().explode(player, player.getX(), player.getY(), player.getZ(), 4.0F, Level.ExplosionInteraction.BLOCK);
                break;
            case "ferro_totem_of_undying":
                player.setHealth(2.4F);
                break;
            case "nutria_totem_of_undying":
                player.setHealth(4.0F);
                // Amplifier 9 gives Absorption X for 30 seconds.
                player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 600, 9));
                player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 1200, 0));
                player.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 1200, 0));
                break;
            case "eon_totem_of_undying":
                player.setHealth(6.2F);
                break;
            case "eon_evil_totem_of_undying":
                player.setHealth(2.0F);
                break;
            case "eon_e_totem_of_undying":
                player.setHealth(6.0F);
                break;
        }
        // A null player argument plays the sound to everyone nearby, including the player who used
        // the totem.
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
        // Only the logical client has the renderer, so a server, dedicated or integrated, leaves
        // the activation animation to the effect packet.
        if (player.level().isClientSide()) {
            totemActivated(itemStack.getItem());
        }
    }

    /**
     * Picks a random point on a circle of radius 100 around the player and returns the surface
     * spot there, or null. For example, an angle of 0 gives x + 100 and the same z, and an angle
     * of π/2 gives the same x and z + 100.
     */
    private static BlockPos findBlockPos(ServerLevel world, ServerPlayer player) {
        double dist = 100.0D;
        double angle = world.getRandom().nextDouble() * Math.PI * 2.0D;

        //add player x and z to center the offset on them
        int x = Mth.floor(player.getX() + Math.cos(angle) * dist);
        int z = Mth.floor(player.getZ() + Math.sin(angle) * dist);
        // The y of 256 only seeds the position; getHeightmapPos replaces it with the heightmap
        // height for that x and z.
        int y = 256;

        BlockPos currentPos = new BlockPos(x, y, z);

        final ChunkAccess chunk = world.getChunkAt(currentPos); // needed for heightmap

        // The heightmap position is the first block above the highest motion-blocking block that
        // is not leaves, so in the ordinary case it can be returned as it is.
        BlockPos hmPos = world.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, currentPos);
        // A height of 0 or less counts as no usable column, and the method returns null.
        if (hmPos.getY() > 0) {
            BlockPos goodPos = null;
            if (hmPos.getY() >= world.getLogicalHeight()) {
                //likly to be in the nether where its solid block at top of the world, so we need to offset from sea level
                //reposition to sea level
                BlockPos spiralPos = new BlockPos(hmPos.getX(), world.getSeaLevel(), hmPos.getZ());
                //spiral outward until we find 3 air blocks above a solid floor
                for (BlockPos newPos : BlockPos.spiralAround(spiralPos, 16, Direction.EAST, Direction.SOUTH)) {
                    final BlockState bs = world.getBlockState(newPos);
                    if (bs.blocksMotion()
                            && world.isEmptyBlock(newPos.above(1)) && world.isEmptyBlock(newPos.above(2)) && world.isEmptyBlock(newPos.above(3))) {
                        // immutable() keeps the returned position fixed once the spiral iterator
                        // moves on.
                        goodPos = newPos.above().immutable();
                        break;
                    }
                }
            } else {
                goodPos = hmPos;
            }
            return goodPos;
        } else {
            //Failed to find suitable X Z position
            return null;
        }
    }

    /**
     * Unlike totemXTotem, the chat line reaches only the dying player, and no packet is sent. The
     * player keeps 0.01 health and gets Regeneration II for 45 seconds, Absorption II for 5
     * seconds and Fire Resistance for 40 seconds.
     */
    public static void totemVanilla(ItemStack itemStack, ServerPlayer player, LivingDeathEvent event) {
        message.setStyle(defaultStyle);
        if (ConfigFile.SHOW_TOTEM_MESSAGE.get()) {
            Component message = Component.literal("§e۞ §l" +player.getName().getString() + " §r§eha consumido un tótem!");
            player.sendSystemMessage(message);
        }
        player.awardStat(Stats.ITEM_USED.get(Items.TOTEM_OF_UNDYING));
        CriteriaTriggers.USED_TOTEM.trigger(player, itemStack);
        event.setCanceled(true);
        player.setHealth(0.01F);
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 900, 1));
        player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 100, 1));
        player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 800, 0));
        // The PROTECTED_FROM_DEATH entity event makes tracking clients play the vanilla totem
        // animation and sound for this player.
        player.level().broadcastEntityEvent(player, EntityEvent.PROTECTED_FROM_DEATH);

    }

}
