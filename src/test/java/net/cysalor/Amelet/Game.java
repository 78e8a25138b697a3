/*
 * Shared setup for all tests. On class load it empties target/game, starts HOST once on the client
 * side with Curios loaded, and keeps the config file as written at load. newWorld resets per-test
 * state before joining a player named "Steve".
 */
package net.cysalor.Amelet;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.cysalor.Amelet.config.ConfigFile;
import net.cysalor.Amelet.item.BoxItem;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import standin.Host;

/**
 * The game the tests play: the stand-in host loads the mod once (client side, Curios loaded) into
 * target/game, and each test starts a fresh world with one local player.
 */
final class Game {
    static final Host HOST;
    static final String CONFIG_AT_LOAD;

    static {
        try {
            Path dir = Path.of("target", "game");
            if (Files.exists(dir)) {
                try (Stream<Path> files = Files.walk(dir)) {
                    // Sorting in reverse order deletes files before the folders that hold them.
                    // The boolean result of delete is ignored, so a file that cannot be deleted
                    // stays silently.
                    files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
            HOST = new Host(dir, Dist.CLIENT, "curios");
            // Captured before any test changes the config, so LoadingTest can check the defaults.
            CONFIG_AT_LOAD = Files.readString(dir.resolve("config/amelet-common.toml"));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static ServerPlayer newWorld() throws IOException {
        HOST.startServer();
        // Undoes changes earlier tests may have made to the chance and to the loaded-mod list.
        ConfigFile.ACTIVATION_CHANCE.set(1.0);
        ModList.get().loaded.remove("unusualend");
        return HOST.join("Steve");
    }

    static ItemStack item(String id) {
        return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(id)));
    }

    static ItemStack amulet(String id, ItemStack... contents) {
        ItemStack amulet = item(id);
        for (int i = 0; i < contents.length; i++) {
            // Fills the stored handler from slot 0 upward without opening a menu.
            BoxItem.getData(amulet).getHandler().setStackInSlot(i, contents[i]);
        }
        return amulet;
    }
}
