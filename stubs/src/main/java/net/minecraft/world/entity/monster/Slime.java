// Stand-in for Minecraft's Slime mob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
    public Slime(Level level) {
        super(level);
    }
}
