// Stand-in for Minecraft's Skeleton mob.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Skeleton extends Mob {
    public Skeleton(Level level) {
        super(level);
    }
}
