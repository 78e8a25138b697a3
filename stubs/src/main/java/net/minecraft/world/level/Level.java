// Stand-in for Minecraft's level: its entities, and the sounds, explosions and entity events it was asked for.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public abstract class Level {
    private final boolean clientSide;
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    public RandomSource random = RandomSource.create();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<EntityEvent> entityEvents = new ArrayList<>();

    protected Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public RandomSource getRandom() {
        return random;
    }

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public void addFreshEntity(Entity entity) {
        entities.put(entity.getId(), entity);
        entity.setLevel(this);
    }

    /**
     * Only records the sound and where it was played. The excepted player, source, volume and
     * pitch are ignored, whereas Minecraft plays the sound to nearby players.
     */
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, x, y, z));
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    /**
     * Only records the request, while Minecraft's explosion damages entities and, for BLOCK,
     * breaks blocks.
     */
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        explosions.add(new Explosion(source, x, y, z, radius, interaction));
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
        entityEvents.add(new EntityEvent(entity, event));
    }

    public enum ExplosionInteraction {
        NONE, BLOCK
    }

    public record Sound(SoundEvent sound, double x, double y, double z) {
    }

    public record Explosion(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
    }

    public record EntityEvent(Entity entity, byte event) {
    }
}
