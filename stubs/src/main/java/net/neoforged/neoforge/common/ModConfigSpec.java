// Stand-in for NeoForge's ModConfigSpec: config values with defaults; reading one before its config is
// loaded is an error, as in NeoForge. This host loads the defaults and reads no config files.
package net.neoforged.neoforge.common;

import net.neoforged.fml.config.IConfigSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    @Override
    public void acceptConfig() {
        // Every value is reset to its default instead of being read from a saved file, so a value
        // set earlier is lost on each load; NeoForge reads the config file.
        values.forEach(ConfigValue::reset);
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(path, comment, defaultValue);
            values.add(value);
            comment = "";
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values));
            values.forEach(v -> v.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private ModConfigSpec spec;
        private T value;

        /**
         * The comment is dropped here; NeoForge writes each value's comment into the config file.
         */
        ConfigValue(String path, String comment, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public String getPath() {
            return path;
        }

        @Override
        public T get() {
            if (spec == null || !spec.isLoaded()) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        void reset() {
            value = defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String comment, boolean defaultValue) {
            super(path, comment, defaultValue);
        }
    }
}
