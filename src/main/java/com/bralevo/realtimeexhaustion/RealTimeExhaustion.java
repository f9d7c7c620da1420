/*
 * Tracks a per-player energy value on a 0–100 scale, stored as a persistent data attachment
 * alongside the wall-clock time it was last regenerated. The loot, ore and kill handlers share one
 * pattern: regenerate for elapsed time through updateEnergy, subtract a configured cost scaled
 * down by the player's SOLOnion food diversity, store the result, apply or clear weakness and
 * mining fatigue through updateEffects, and send the value to the client as a
 * Sync.PlayerEnergySync payload. Login only regenerates. Finishing use of an enchanted golden
 * apple or a configured item adds energy directly.
 */
package com.bralevo.realtimeexhaustion;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.StatAwardEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import noobanidus.mods.lootr.common.api.registry.LootrRegistry;

import org.slf4j.Logger;

import team.creative.solonion.api.SOLOnionAPI;

@Mod(RealTimeExhaustion.MODID)
public class RealTimeExhaustion {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "realtimeexhaustion";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Deferred register for the two player attachments; it takes effect once it is registered on
     * the mod event bus in the constructor.
     */
    private static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, MODID);

    /**
     * Defaults to 100 for a player with no stored value and is saved with the player's data via
     * the double codec. Cost handlers can store a negative value; updateEnergy raises it back to 0
     * on the next call.
     */
    public static final Supplier<AttachmentType<Double>> ENERGY = ATTACHMENT_TYPES.register(
            "energy", () -> AttachmentType.builder(() -> 100.0).serialize(Codec.DOUBLE).build());

    /**
     * Wall-clock time in milliseconds of the last regeneration; the default 0 marks a player who
     * has never been stamped, which onPlayerLogin checks.
     */
    private static final Supplier<AttachmentType<Long>> LAST_TIME_UPDATE = ATTACHMENT_TYPES.register(
            "last_time_update", () -> AttachmentType.builder(() -> 0L).serialize(Codec.LONG).build());

    /**
     * Items that restore energy when their use finishes, filled from the config list only in
     * commonSetup.
     */
    public static List<Item> energyItems = new ArrayList<>();

    public RealTimeExhaustion(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);

        // Registers this instance so its @SubscribeEvent methods receive game events such as
        // login, block break and entity death.
        NeoForge.EVENT_BUS.register(this);

        ATTACHMENT_TYPES.register(modEventBus);

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Resolves each configured id to its Item through the registry; because this runs only at
     * setup, later edits to the list are not picked up.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        for (String i : Config.ENERGY_ITEMS.get()) {
            energyItems.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(i)));
        }
    }

    /**
     * Regenerates one point per 180000 ms (three minutes), clamps to 0–100, stores the value and
     * restamps the time. Example: stored -2 and 9 minutes elapsed gives delta 540000, so +3; the
     * floor first lifts -2 to 0, and the result is 3. A full refill from 0 takes 300 minutes.
     */
    public double updateEnergy(Player player) {
        long time = player.getData(LAST_TIME_UPDATE);
        // Floored at 0 so a clock that moved backwards never drains energy.
        long delta = Math.max(0, System.currentTimeMillis() - time); // In milliseconds

        double energy = player.getData(ENERGY);

        energy = Math.max(0, energy);
        energy = Math.min(100, energy + delta / 180000.0);
        player.setData(ENERGY, energy);

        player.setData(LAST_TIME_UPDATE, System.currentTimeMillis());
        return energy;
    }

    /*
        Update the potion effects depending on the player energy
     */
    public void updateEffects(Player player, double energy)
    {
        // Below 0 gives both effects at amplifier 2 (level III); from 0 up to 20 gives level I; 20
        // or more removes them and returns early.
        int amplifier = 0;
        if (energy < 0) {
            amplifier = 2;
            player.sendSystemMessage(Component.literal(String.format("Vous êtes épuisé(e) ! Construisez plutôt votre maison, ou bien revenez plus tard. (énergie %f %%)", energy)));
        }
        else if (energy < 20) {
            amplifier = 0;
            player.sendSystemMessage(Component.literal(String.format("Vous commencez à être fatigué(e)... Construisez plutôt votre maison, ou bien revenez plus tard. (énergie %f %%)", energy)));
        }
        else {
            // The rested message is sent only when both removals report success; if the first
            // returns false, the second removal is skipped.
            if (player.removeEffect(MobEffects.WEAKNESS) && player.removeEffect(MobEffects.DIG_SLOWDOWN)) {
                player.sendSystemMessage(Component.literal(String.format("Vous êtes bien reposé(e) ! À vous le minage et l'exploration (énergie %f %%)", energy)));
            }
            return;
        }
        // 1200 ticks is one minute at 20 ticks per second, so the effects lapse unless another
        // event applies them again.
        MobEffectInstance weakness = new MobEffectInstance(MobEffects.WEAKNESS, 1200, amplifier);
        MobEffectInstance mining_fatigue = new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 1200, amplifier);

        player.addEffect(mining_fatigue);
        player.addEffect(weakness);
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        // Only the server-side player holds the authoritative data and can be sent a payload.
        if (player instanceof ServerPlayer server_player) {
            long last_update = player.getData(LAST_TIME_UPDATE);
            // A zero stamp is the attachment default, so a first login only starts the clock and
            // energy stays at its default 100.
            if (last_update == 0) {
                player.setData(LAST_TIME_UPDATE, System.currentTimeMillis());
            } else {
                // Regenerates for the time spent offline, then applies the matching effects and
                // syncs the value to the client.
                updateEnergy(player);
                double energy = player.getData(ENERGY);
                updateEffects(player, energy);
                player.sendSystemMessage(Component.literal(String.format("Login with energy : %f", energy)));
                PacketDistributor.sendToPlayer(server_player, new Sync.PlayerEnergySync(energy));
            }
        }
    }

    @SubscribeEvent
    public void onContainerOpened(StatAwardEvent event) {
        // Reacts only to the statistic Lootr registers for looting a container; other stat awards
        // pass through untouched.
        if (event.getStat() == LootrRegistry.getLootedStat()) {
            Player player = event.getEntity();
            if (player instanceof ServerPlayer server_player) {
                double div = SOLOnionAPI.getFoodCapability(player).foodDiversity(player);
                double energy = updateEnergy(player);
                // The cost is divided by diversity/3 + 1: with the default 10 and a diversity of
                // 6, the loss is 10 / 3 ≈ 3.33; with diversity 0 the full 10 is lost.
                energy = energy - Config.LOOT_ENERGY.getAsInt() / ((div / 3.0) + 1.0);
                player.setData(ENERGY, energy);
                updateEffects(player, energy);
                PacketDistributor.sendToPlayer(server_player, new Sync.PlayerEnergySync(energy));
            }
        }
    }

    @SubscribeEvent
    public void onPlayerBreakBlock(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        BlockState state = event.getState();
        // Only blocks in the ores tag cost energy; the first matching tag group below picks the
        // tier.
        if (state.is(Tags.Blocks.ORES)) {
            if (player instanceof ServerPlayer server_player) {
                int cost;
                // Iron, coal and copper count as common; gold, lapis, redstone and quartz as
                // uncommon; any other ore, such as diamond, takes the rare cost.
                if (state.is(Tags.Blocks.ORES_IRON) || state.is(Tags.Blocks.ORES_COAL) || state.is(Tags.Blocks.ORES_COPPER)) {
                    cost = Config.COMMON_ORE_ENERGY.getAsInt();
                } else if (state.is(Tags.Blocks.ORES_GOLD) || state.is(Tags.Blocks.ORES_LAPIS) || state.is(Tags.Blocks.ORES_REDSTONE) || state.is(Tags.Blocks.ORES_QUARTZ)) {
                    cost = Config.UNCOMMON_ORE_ENERGY.getAsInt();
                } else {
                    cost = Config.RARE_ORE_ENERGY.getAsInt();
                }
                double div = SOLOnionAPI.getFoodCapability(player).foodDiversity(player);
                double energy = updateEnergy(player);
                energy = energy - cost / ((div / 3.0) + 1.0);
                player.setData(ENERGY, energy);
                updateEffects(player, energy);
                PacketDistributor.sendToPlayer(server_player, new Sync.PlayerEnergySync(energy));
            }
        }
    }

    @SubscribeEvent
    public void onPlayerKillMob(LivingDeathEvent event)
    {
        DamageSource source = event.getSource();
        Entity attacker = source.getEntity();
        // Charged only when the damage source's entity is a server player and the victim is a
        // Monster; the default cost is 0, so nothing is lost unless configured.
        if (attacker instanceof ServerPlayer player && event.getEntity() instanceof Monster) {
            double div = SOLOnionAPI.getFoodCapability(player).foodDiversity(player);
            double energy = updateEnergy(player);
            energy = energy - Config.MONSTER_KILLED_ENERGY.getAsInt() / ((div / 3.0) + 1.0);
            player.setData(ENERGY, energy);
            updateEffects(player, energy);
            PacketDistributor.sendToPlayer(player, new Sync.PlayerEnergySync(energy));
        }
    }

    @SubscribeEvent
    public void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ItemStack usedItem = event.getItem();

            // An enchanted golden apple sets energy straight to 100 and clears the effects.
            if (usedItem.is(Items.ENCHANTED_GOLDEN_APPLE)) {
                player.setData(ENERGY, 100.0);
                PacketDistributor.sendToPlayer(player, new Sync.PlayerEnergySync(100));
                updateEffects(player, 100);
            }

            // Each configured item that matches adds a flat 10 to the stored value; the total is
            // capped at 100 only by the next updateEnergy call.
            for (Item ei : energyItems) {
                if (usedItem.is(ei)) {
                    double energy = player.getData(ENERGY);
                    energy = energy + 10;
                    player.setData(ENERGY, energy);
                    PacketDistributor.sendToPlayer(player, new Sync.PlayerEnergySync(energy));
                    updateEffects(player, energy);
                }
            }
        }
    }
}
