// Stand-in for Minecraft's sound category.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
