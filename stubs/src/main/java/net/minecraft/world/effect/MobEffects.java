// Stand-in for Minecraft's status effects.
package net.minecraft.world.effect;

/**
 * Each effect here is a bare name; Minecraft's MobEffects fields are registered Holder<MobEffect>
 * entries carrying a category and colour.
 */
public class MobEffects {
    public static final MobEffect REGENERATION = new MobEffect("regeneration");
    public static final MobEffect FIRE_RESISTANCE = new MobEffect("fire_resistance");
    public static final MobEffect ABSORPTION = new MobEffect("absorption");
    public static final MobEffect POISON = new MobEffect("poison");
    public static final MobEffect BLINDNESS = new MobEffect("blindness");
    public static final MobEffect LUCK = new MobEffect("luck");
    public static final MobEffect RESISTANCE = new MobEffect("resistance");
    public static final MobEffect SLOWNESS = new MobEffect("slowness");
    public static final MobEffect SPEED = new MobEffect("speed");
    public static final MobEffect JUMP_BOOST = new MobEffect("jump_boost");
    public static final MobEffect STRENGTH = new MobEffect("strength");
    public static final MobEffect WEAKNESS = new MobEffect("weakness");
    public static final MobEffect HUNGER = new MobEffect("hunger");
    public static final MobEffect WITHER = new MobEffect("wither");
    public static final MobEffect WATER_BREATHING = new MobEffect("water_breathing");
    public static final MobEffect DARKNESS = new MobEffect("darkness");
    public static final MobEffect DOLPHINS_GRACE = new MobEffect("dolphins_grace");
}
