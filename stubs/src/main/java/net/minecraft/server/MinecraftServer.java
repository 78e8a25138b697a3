// Stand-in for Minecraft's server: one overworld whose saved data lives under the world folder.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.core.HolderLookup;
import net.minecraft.server.level.ServerLevel;

import standin.Host;

public class MinecraftServer {
    private final ServerLevel overworld;

    public MinecraftServer(Path worldFolder) {
        this.overworld = new ServerLevel(this, worldFolder.resolve("data"));
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public HolderLookup.Provider registryAccess() {
        return Host.REGISTRIES;
    }

    public void saveAllChunks() throws IOException {
        overworld.getDataStorage().save();
    }
}
