// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.tags.TagKey;

public record BlockState(Set<TagKey> tags) {
    public boolean is(TagKey tag) {
        return tags.contains(tag);
    }
}
