// Stand-in for NeoForge's Tags.
package net.neoforged.neoforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Tags {
    public static class Blocks {
        public static final TagKey ORES = tag("ores"),
                ORES_COAL = tag("ores/coal"),
                ORES_COPPER = tag("ores/copper"),
                ORES_GOLD = tag("ores/gold"),
                ORES_IRON = tag("ores/iron"),
                ORES_LAPIS = tag("ores/lapis"),
                ORES_QUARTZ = tag("ores/quartz"),
                ORES_REDSTONE = tag("ores/redstone");

        private static TagKey tag(String path) {
            // These keys name no registry, unlike NeoForge's, so equal paths compare equal across
            // kinds.
            return new TagKey(ResourceLocation.fromNamespaceAndPath("c", path));
        }
    }
}
