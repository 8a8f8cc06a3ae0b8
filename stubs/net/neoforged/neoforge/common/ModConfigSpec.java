// Stand-in for NeoForge's ModConfigSpec: typed values with defaults, filled from a loaded TOML config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();

    // A value missing or invalid in the config keeps its default.
    public void acceptConfig(UnmodifiableConfig config) {
        values.forEach(value -> value.load(config));
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        // This host writes no config file to comment.
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(path, defaultValue, defaultValue.getClass()::isInstance));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, defaultValue, min, max));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path, defaultValue, read -> read instanceof List<?> list && list.stream().allMatch(elementValidator)));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private T value;

        ConfigValue(String path, T defaultValue, Predicate<Object> validator) {
            this.path = path;
            // Starting from the default lets get() answer before any config is loaded, where
            // NeoForge's value throws until its config has loaded.
            this.defaultValue = value = defaultValue;
            this.validator = validator;
        }

        @SuppressWarnings("unchecked")
        void load(UnmodifiableConfig config) {
            Object read = config.get(path);
            value = validator.test(read) ? (T) read : defaultValue;
        }

        @Override
        public T get() {
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue, Boolean.class::isInstance);
        }

        @Override
        public boolean getAsBoolean() {
            return get();
        }
    }

    public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
        IntValue(String path, int defaultValue, int min, int max) {
            super(path, defaultValue, read -> read instanceof Integer number && number >= min && number <= max);
        }

        @Override
        public int getAsInt() {
            return get();
        }
    }
}
