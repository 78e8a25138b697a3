/*
 * Handles server-side totem use for the death handlers in Events. Both totem methods cancel the
 * death event, award the use stat, fire the advancement trigger and announce the player's name
 * through the shared static message field. totemXTotem sends the announcement and a
 * TotemEffectPacket to every player in the level and applies XTotem.addEffect. It then adds an
 * extra outcome chosen by the item's string form: a random teleport, heal with effects, an effect
 * set, an explosion or a single effect. totemVanilla tells only the dying player, then sets
 * health, applies three effects and sends an entity event. Neither method shrinks the stack; the
 * caller does that afterwards.
 */
package net.cysalor.client;

import java.util.Objects;

import net.cysalor.Amelet;
import net.cysalor.item.XTotem;
import net.cysalor.network.TotemEffectPacket;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.network.PacketDistributor;

public class ClientStuff {
    /**
     * Holds the latest announcement; each totem method replaces it with a new component made from
     * the player's name and fixed text.
     */
    static MutableComponent message = Component.m_237113_("");
    /**
     * Style given to the player-name component in both announcements.
     */
    static Style playerNameStyle = Style.f_131099_.m_178520_(16776960).m_131136_(true);
    static Style defaultStyle = Style.f_131099_.m_131155_(true);

    /**
     * Reads the Minecraft client singleton, so it may only be called on the client; emits a burst
     * of 30 particles tied to the entity.
     */
    public static void particleStuff(LivingEntity player){
        Minecraft.m_91087_().f_91061_.m_107332_(player, ParticleTypes.f_123767_, 30);
    }
    /**
     * Also client-only; hands a fresh one-item stack of the given item to a client renderer.
     */
    public static void totemActivated(Item x_totem){
        Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(x_totem));
    }
    /**
     * Expects a stack whose item is an XTotem; the caller shrinks the stack by one after this
     * returns.
     */
    public static void totemXTotem(ItemStack itemStack, ServerPlayer player, LivingDeathEvent event){
        Item totem = itemStack.m_41720_();

        message.m_6270_(defaultStyle);

        // Appending "" turns the name into a String before it is wrapped in a component.
        MutableComponent playerName = Component.m_237113_(player.m_36316_().getName() + "").m_6270_(playerNameStyle);
        message = playerName.m_130946_(" ha consumido un tótem!");

        // One packet, built from the player's entity id and the stack, is reused for every
        // recipient.
        TotemEffectPacket msg = new TotemEffectPacket(player.m_19879_(), itemStack);
        ServerLevel level = (ServerLevel) player.m_9236_();

        // Reaches every player in the level regardless of distance, unlike Events.sendTotemEffect,
        // which limits recipients to a box around the player.
        for(ServerPlayer p : level.m_6907_()){
            p.m_213846_(message);
            Amelet.NETWORK.send(PacketDistributor.PLAYER.with(() -> p), msg);
        }

        player.m_6278_(Stats.f_12982_.m_12902_(Items.f_42747_), 1);
        CriteriaTriggers.f_10551_.m_74431_(player, itemStack);
        // Cancelling the death event keeps the player alive, so the steps below act on a living
        // player.
        event.setCanceled(true);
        XTotem.addEffect(player);

        // Dispatches on the item's string form, so the case labels must match that text exactly;
        // any other XTotem gets only the common steps above.
        switch (totem.toString()){
            case "teleporting_totem_of_undying" :
                // Guards the teleport so that it runs only on a server-side level.
                if (!level.m_5776_()){

                    ServerPlayer serverPlayer = player;

                    // Resolves the destination level from the server, using the second lookup when
                    // the first returns null.
                    ServerLevel destLevel = Objects.requireNonNullElse(serverPlayer.m_20194_().m_129880_(serverPlayer.m_8963_()), serverPlayer.m_20194_().m_129783_());
                    // A random value r gives an offset of (r - 0.5) * 200; for example, r = 0.8
                    // moves the player 60 blocks along X. Z uses a separate random draw.
                    double randomX = player.m_20185_() + (player.m_217043_().m_188500_() - (double)0.5F) * (double)200.0F;
                    double randomZ = player.m_20189_() + (player.m_217043_().m_188500_() - (double)0.5F) * (double)200.0F;
                    // Flooring picks the block column that holds the point, so -12.7 is column -13.
                    double randomY = (double)destLevel.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int)Math.floor(randomX), (int)Math.floor(randomZ));

                    // Moves the player to the computed point on the destination level, with the
                    // last two arguments both set to 5.0.
                    serverPlayer.m_8999_(destLevel, randomX, randomY, randomZ, 5.0F, 5.0F);
                }
                // Spawned whether or not the teleport branch ran. A count of 0 sends one particle
                // to the clients with the three values as its velocity.
                level.m_8767_(
                        ParticleTypes.f_123760_,
                        player.m_20208_(0.5),
                        player.m_20187_() - 0.25,
                        player.m_20262_(0.5),
                        0,
                        (player.m_217043_().m_188500_() - 0.5) * 2,
                        -player.m_217043_().m_188500_(),
                        (player.m_217043_().m_188500_() - 0.5) * 2,
                        1.0
                );
                break;

            case "reviil_evill_totem_of_undying" :
                // Sets health to 0.2, then adds two effects for 1200 ticks, which is 60 seconds at
                // 20 ticks per second, at amplifier 1.
                player.m_21153_(0.2F);
                player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 1200, 1));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 1200, 1));
                break;

            case "e_totem" :
                player.m_20301_(player.m_6062_());
                player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 1200, 1));
                break;

            case "explosive_totem_of_undying" :
                // Causes a power-4 explosion at the player's position, with the player passed as
                // the source and BLOCK interaction.
                event.getEntity().m_9236_().m_254849_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), 4.0F, Level.ExplosionInteraction.BLOCK);
                break;

            case "u_totem" :
                // There is no break here, so control falls into default, which only breaks; the
                // result is the same as having one.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 1200, 1));

            default:
                break;
        }

        // The null first argument excludes no player, so the dying player hears the sound too.
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0F, 1.0F);
        if (player.m_9236_().m_5776_()) {
            // Only run on client
            ClientStuff.totemActivated(itemStack.m_41720_());

        }
    }

    /**
     * Expects a vanilla totem stack and sends the announcement only to the dying player; the
     * caller shrinks the stack by one after this returns.
     */
    public static void totemVanilla(ItemStack itemStack, ServerPlayer player, LivingDeathEvent event) {

        message.m_6270_(defaultStyle);

        MutableComponent playerName = Component.m_237113_(player.m_36316_().getName() + "").m_6270_(playerNameStyle);
        message = playerName.m_130946_(" ha consumido un tótem!");
        player.m_213846_(message);

        player.m_6278_(Stats.f_12982_.m_12902_(Items.f_42747_), 1);
        CriteriaTriggers.f_10551_.m_74431_(player, itemStack);
        event.setCanceled(true);

        // Sets health to 0.01, then adds three effects lasting 900, 100 and 800 ticks.
        player.m_21153_(0.01F);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0));
        // Sends entity event byte 35 for this player through its level.
        player.m_9236_().m_7605_(player, (byte)35);

    }
}
