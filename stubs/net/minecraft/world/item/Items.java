// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    public static final Item ENCHANTED_GOLDEN_APPLE = new Item(),
            APPLE = new Item(),
            BREAD = new Item(),
            COOKIE = new Item();
}
