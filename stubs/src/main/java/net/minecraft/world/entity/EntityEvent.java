// Stand-in for Minecraft's entity event ids, which a level broadcasts with an entity.
package net.minecraft.world.entity;

public class EntityEvent {
    public static final byte PROTECTED_FROM_DEATH = 35;
}
