// Stand-in for NeoForge's StatAwardEvent.
package net.neoforged.neoforge.event;

import net.minecraft.stats.Stat;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class StatAwardEvent extends PlayerEvent {
    private final Stat<?> stat;

    /**
     * No award amount here, unlike NeoForge's event.
     */
    public StatAwardEvent(Player player, Stat<?> stat) {
        super(player);
        this.stat = stat;
    }

    public Stat<?> getStat() {
        return stat;
    }
}
