// Stand-in for Minecraft's particle engine: keeps the emitters it was asked for.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;

public class ParticleEngine {
    public final List<Emitter> emitters = new ArrayList<>();

    public void createTrackingEmitter(Entity entity, SimpleParticleType type, int lifetime) {
        emitters.add(new Emitter(entity, type, lifetime));
    }

    public record Emitter(Entity entity, SimpleParticleType type, int lifetime) {
    }
}
