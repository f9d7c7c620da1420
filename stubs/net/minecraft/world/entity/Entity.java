// Stand-in for Minecraft's Entity, with NeoForge's attachments.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;

public class Entity {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue().get());
    }

    public <T> void setData(Supplier<AttachmentType<T>> type, T value) {
        attachments.put(type.get(), value);
    }
}
