// Stand-in for Minecraft's sound events.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent TOTEM_USE = new SoundEvent("item.totem.use");
}
