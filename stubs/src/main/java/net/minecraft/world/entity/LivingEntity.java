// Stand-in for Minecraft's living entity: health, effects and attributes.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health = getMaxHealth();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    protected LivingEntity(Level level) {
        super(level);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float value) {
        health = Math.max(0, Math.min(value, getMaxHealth()));
    }

    /**
     * This is fixed at 20, where Minecraft reads the max-health attribute.
     */
    public float getMaxHealth() {
        return 20.0F;
    }

    public boolean isDeadOrDying() {
        return health <= 0;
    }

    /**
     * This always returns true; Minecraft's can refuse an effect and return false.
     */
    public boolean addEffect(MobEffectInstance effect) {
        effects.merge(effect.getEffect(), effect, (old, added) -> added.getAmplifier() > old.getAmplifier()
                || added.getAmplifier() == old.getAmplifier() && added.getDuration() > old.getDuration() ? added : old);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }
}
