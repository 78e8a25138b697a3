// Stand-in for Minecraft's server player: the payloads its connection got, its advancement triggers, its open menu and its permission level (0 until made an operator).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

import standin.Host;

public class ServerPlayer extends Player {
    public final List<CustomPacketPayload> payloads = new ArrayList<>();
    public final List<String> triggers = new ArrayList<>();
    public int permissionLevel;
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    /**
     * Minecraft closes any menu already open and stops when createMenu gives null; this stub does
     * neither.
     */
    public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        extraData.accept(buf);
        Host.get().openOnClient(this, containerMenu.getType(), containerCounter, buf, provider.getDisplayName());
    }
}
