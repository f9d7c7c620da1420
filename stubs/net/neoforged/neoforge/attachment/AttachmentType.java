// Stand-in for NeoForge's AttachmentType, which is also its own builder.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

public record AttachmentType<T>(Supplier<T> defaultValue) {
    public static <T> AttachmentType<T> builder(Supplier<T> defaultValue) {
        return new AttachmentType<>(defaultValue);
    }

    public AttachmentType<T> serialize(Codec<T> codec) {
        return this;
    }

    public AttachmentType<T> build() {
        return this;
    }
}
