// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>();

    static {
        // Other ids get null here; the game's item registry gives air.
        ITEM.register(ResourceLocation.parse("enchanted_golden_apple"), Items.ENCHANTED_GOLDEN_APPLE);
        ITEM.register(ResourceLocation.parse("apple"), Items.APPLE);
        ITEM.register(ResourceLocation.parse("bread"), Items.BREAD);
        ITEM.register(ResourceLocation.parse("cookie"), Items.COOKIE);
    }
}
