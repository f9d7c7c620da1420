// Stand-in for Spice of Life: Onion's API: each player's record of the foods eaten.
package team.creative.solonion.api;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class SOLOnionAPI {
    private static final Map<Player, FoodRecord> RECORDS = new WeakHashMap<>();

    public static FoodRecord getFoodCapability(Player player) {
        return RECORDS.computeIfAbsent(player, p -> new FoodRecord(new HashSet<>()));
    }

    public record FoodRecord(Set<Item> foods) {
        public int foodDiversity(Player player) {
            return foods.size();
        }
    }
}
