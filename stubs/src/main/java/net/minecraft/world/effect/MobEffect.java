// Stand-in for Minecraft's status effect.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
