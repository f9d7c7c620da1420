// Stand-in for Lootr's registry.
package noobanidus.mods.lootr.common.api.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stat;

public class LootrRegistry {
    private static final Stat<ResourceLocation> LOOTED = new Stat<>(ResourceLocation.fromNamespaceAndPath("lootr", "looted_stat"));

    public static Stat<ResourceLocation> getLootedStat() {
        return LOOTED;
    }
}
