// Stand-in for NeoForge's LivingEntityUseItemEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class LivingEntityUseItemEvent {
    public static class Finish extends Event {
        private final Entity entity;
        private final ItemStack item;

        /**
         * No duration or result stack here, unlike NeoForge's Finish event.
         */
        public Finish(Entity entity, ItemStack item) {
            this.entity = entity;
            this.item = item;
        }

        public Entity getEntity() {
            return entity;
        }

        public ItemStack getItem() {
            return item;
        }
    }
}
