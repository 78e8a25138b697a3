// Stand-in for NeoForge's mod config: a spec tied to a TOML file in the config folder.
package net.neoforged.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    public enum Type {
        COMMON
    }

    private final ModConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ModConfigSpec spec, String fileName) {
        // The type is dropped here, while NeoForge uses it to choose when and where the file
        // loads.
        this.spec = spec;
        this.fileName = fileName;
    }

    public void load(Path configDir) {
        try {
            Files.createDirectories(configDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig config = CommentedFileConfig.builder(configDir.resolve(fileName), TomlFormat.instance())
                .sync().preserveInsertionOrder().build();
        config.load();
        spec.bind(config);
        config.save();
    }
}
