// Stand-in for Minecraft's client-side copy of another player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class RemotePlayer extends Player {
    public RemotePlayer(ClientLevel level, String name) {
        super(level, name);
    }
}
