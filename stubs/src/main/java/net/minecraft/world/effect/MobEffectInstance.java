// Stand-in for Minecraft's status effect instance.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    /**
     * Fixed at construction here; Minecraft's instance counts its duration down each tick and
     * holds the effect as a Holder<MobEffect>.
     */
    private final int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
