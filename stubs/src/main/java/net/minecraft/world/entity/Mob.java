// Stand-in for Minecraft's mob: a living entity that can take a target.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;

    protected Mob(Level level) {
        super(level);
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }
}
