// Stand-in for Minecraft's command source: the player who typed the command, with that player's permission level, who gets its replies.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    int permissionLevel() {
        return player.permissionLevel;
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        player.sendSystemMessage(message.get());
    }

    public void sendFailure(Component message) {
        player.sendSystemMessage(message);
    }
}
