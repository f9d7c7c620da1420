// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new HashMap<>();

    public <V extends T> V register(ResourceLocation id, V value) {
        // A repeated id silently replaces the earlier entry here, while Minecraft's registries
        // throw.
        entries.put(id, value);
        return value;
    }

    public boolean containsKey(ResourceLocation id) {
        return entries.containsKey(id);
    }

    public T get(ResourceLocation id) {
        return entries.get(id);
    }
}
