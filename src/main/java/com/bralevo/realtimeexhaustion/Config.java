/*
 * Declares the mod's common configuration with NeoForge's ModConfigSpec: five integer energy
 * costs, each limited to 0–100, and a list of item ids whose entries are checked against the item
 * registry. The mod constructor registers the built SPEC. The cost values are read on each loot,
 * mining or kill event, while the item list is read once at common setup.
 */
package com.bralevo.realtimeexhaustion;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.ModConfigSpec;

public class Config
{
    /**
     * Shared builder: every define call below adds an entry to it, so all of them must run before
     * SPEC is built.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue COMMON_ORE_ENERGY = BUILDER
            .comment("Energy loss per common ore mined")
            .defineInRange("commonOreEnergy", 1, 0, 100);
    public static final ModConfigSpec.IntValue UNCOMMON_ORE_ENERGY = BUILDER
            .comment("Energy loss per uncommon ore mined")
            .defineInRange("uncommonOreEnergy", 2, 0, 100);
    public static final ModConfigSpec.IntValue RARE_ORE_ENERGY = BUILDER
            .comment("Energy loss per rare ore mined")
            .defineInRange("rareOreEnergy", 5, 0, 100);
    public static final ModConfigSpec.IntValue MONSTER_KILLED_ENERGY = BUILDER
            .comment("Energy loss per monster killed")
            .defineInRange("monsterEnergy", 0, 0, 100);
    public static final ModConfigSpec.IntValue LOOT_ENERGY = BUILDER
            .comment("Energy loss per new loot container opened")
            .defineInRange("lootEnergy", 10, 0, 100);
    public static final ModConfigSpec.ConfigValue<List<? extends String>> ENERGY_ITEMS = BUILDER
            .comment("A list of items to restore energy")
            .defineListAllowEmpty("energyItems",
                    List.of(""),
                    () -> "",
                    Config::validateItemName);

    /**
     * Declared after every entry, so static initialization has added them all to the builder
     * before build() runs.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Accepts an entry only if it is a String that parses as a resource location and names a
     * registered item; a parse failure throws, which is caught and turned into a rejection.
     */
    private static boolean validateItemName(final Object obj)
    {
        try
        {
            return obj instanceof String itemName && BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(itemName));
        }
        catch (RuntimeException e)
        {
            return false;
        }
    }
}
