// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ModConfigSpec {
    public final List<ConfigValue<?>> values;

    ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
            config.load();
            values.forEach(value -> value.load(config));
            config.save();
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String text) {
            comment = text;
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            // Out-of-range values fall back to the default here; NeoForge clamps them to min or
            // max.
            return add(new IntValue(path, comment, raw -> raw instanceof Integer i && i >= min && i <= max ? i : defaultValue));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Supplier<T> newElement, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path, comment,
                    raw -> raw instanceof List<?> list ? (List<T>) list.stream().filter(elementValidator).toList() : defaultValue));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final String comment;
        private final Function<Object, T> reader;
        private T value;

        ConfigValue(String path, String comment, Function<Object, T> reader) {
            this.path = path;
            this.comment = comment;
            this.reader = reader;
            value = reader.apply(null);
        }

        void load(CommentedConfig config) {
            config.set(path, value = reader.apply(config.get(path)));
            config.setComment(path, comment);
        }

        /**
         * Gives the default before loading here; NeoForge throws if the config is not loaded yet.
         */
        public T get() {
            return value;
        }

        @Override
        public String toString() {
            return path + " = " + value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, String comment, Function<Object, Integer> reader) {
            super(path, comment, reader);
        }

        public int getAsInt() {
            return get();
        }
    }
}
