// Stand-in for NeoForge's config spec: commented values with defaults, bound to a TOML file once loaded.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void bind(CommentedFileConfig config) {
        this.config = config;
        for (ConfigValue<?> value : values) {
            value.bind();
        }
    }

    public void save() {
        if (config != null) {
            config.save();
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            List<String> fullPath = new ArrayList<>(path);
            fullPath.add(name);
            ConfigValue<T> value = new ConfigValue<>(fullPath, defaultValue, comment);
            values.add(value);
            comment = null;
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values));
            for (ConfigValue<?> value : values) {
                value.spec = spec;
            }
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private ModConfigSpec spec;
        private T value;

        private ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.value = defaultValue;
        }

        /**
         * Before the spec is bound this gives the default value, unlike NeoForge, which throws
         * when a value is read before its config is loaded.
         */
        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
            if (spec != null && spec.config != null) {
                spec.config.set(path, value);
            }
        }

        @SuppressWarnings("unchecked")
        private void bind() {
            Object loaded = spec.config.get(path);
            if (loaded == null || loaded.getClass() != defaultValue.getClass()) {
                spec.config.set(path, defaultValue);
                loaded = defaultValue;
            }
            value = (T) loaded;
            if (comment != null) {
                spec.config.setComment(path, " " + comment);
            }
        }
    }
}
