// Stand-in for Minecraft's Endermite mob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Endermite extends Mob {
    public Endermite(Level level) {
        super(level);
    }
}
