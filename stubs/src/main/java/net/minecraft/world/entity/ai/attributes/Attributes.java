// Stand-in for Minecraft's attributes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute ATTACK_DAMAGE = new Attribute("attack_damage", 1.0);
}
