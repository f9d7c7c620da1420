/*
 * Drives the mod through a simulated host and checks how game actions change a player's energy and
 * effects. A config written before the host loads sets monsterEnergy to 4 and gives energyItems a
 * repeated entry and an unknown item. Each test starts from a freshly logged-in player, sets an
 * energy value, replays actions, then checks the server value, the client copy and the amplifier
 * of every effect.
 */
package com.bralevo.realtimeexhaustion;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stat;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.StatAwardEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import standin.RunClient;

class RealTimeExhaustionTest {
    @TempDir
    static Path dir;
    static RunClient game;

    /**
     * Resolves the attachment on each get, so the lookup succeeds once the host has loaded the
     * mod.
     */
    static final Supplier<AttachmentType<Long>> CLOCK = () -> (AttachmentType<Long>) NeoForgeRegistries.ATTACHMENT_TYPES
            .get(ResourceLocation.fromNamespaceAndPath(RealTimeExhaustion.MODID, "last_time_update"));

    @BeforeAll
    static void load() throws Exception {
        // The config must exist before the host is built, since the host reads it while loading
        // the mod.
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/realtimeexhaustion-common.toml"),
                "monsterEnergy = 4\nlootEnergy = 500\nenergyItems = [\"minecraft:bread\", \"minecraft:bread\", \"minecraft:nope\"]\n");
        game = new RunClient(dir);
    }

    @BeforeEach
    void newPlayer() {
        game.player = new ServerPlayer();
        game.play("login");
    }

    void play(double energy, String... actions) {
        game.player.setData(RealTimeExhaustion.ENERGY, energy);
        for (String action : actions) {
            game.play(action);
        }
    }

    void login(double energy, long minutesAway) {
        // Backdates the clock: minutesAway 30 gives now minus 1,800,000 ms, and a negative value
        // puts it in the future.
        game.player.setData(CLOCK, System.currentTimeMillis() - minutesAway * 60000);
        play(energy, "login");
    }

    void assertEnergy(double expected, Integer amplifier) {
        double energy = game.player.getData(RealTimeExhaustion.ENERGY);
        assertEquals(expected, energy, 0.01);
        // Also requires the client player's copy to match, so every checked action must have
        // reached the client.
        assertEquals(energy, Minecraft.getInstance().player.getData(RealTimeExhaustion.ENERGY));
        // Every effect type must hold the given amplifier, or none when it is null.
        for (MobEffects effect : MobEffects.values()) {
            var held = game.player.effects.get(effect);
            assertEquals(amplifier, held == null ? null : held.amplifier());
        }
    }

    @Test
    void miningCostsByOreTier() {
        play(100, "mine:iron");
        assertEnergy(99, null);
        play(100, "mine:gold");
        assertEnergy(98, null);
        // Diamond carries only the generic ore tag and stone no tag; together they must cost 5.
        play(100, "mine:diamond", "mine:stone");
        assertEnergy(95, null);
    }

    @Test
    void lootingCostsLessWithVariedDiet() {
        play(100, "loot");
        // An unrelated stat must cost nothing, so only the loot's 10 comes off.
        NeoForge.EVENT_BUS.post(new StatAwardEvent(game.player, new Stat<>("other")));
        assertEnergy(90, null);
        play(80, "eat:minecraft:apple", "eat:minecraft:cookie", "eat:minecraft:bread", "loot");
        assertEnergy(95, null);
    }

    @Test
    void killingOnlyMonstersKilledByPlayers() {
        play(50, "kill:monster", "kill:animal");
        // A monster death with no attacker must not count, so only the player's monster kill costs
        // the configured 4.
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(new Monster(), new DamageSource(null)));
        assertEnergy(46, null);
    }

    @Test
    void eatingRestoresEnergy() {
        play(15, "loot", "eat:minecraft:enchanted_golden_apple");
        assertEnergy(100, null);
        // minecraft:nope is not in the item registry, so that step eats a null item.
        play(50, "eat:minecraft:bread", "eat:minecraft:nope");
        assertEnergy(70, null);
    }

    @Test
    void loginCreditsTimeAway() {
        // Replaces the player logged in during setup, so this one has no stored clock yet.
        game.player = new ServerPlayer();
        play(50, "login");
        assertEquals(50, game.player.getData(RealTimeExhaustion.ENERGY));
        assertEquals(System.currentTimeMillis(), game.player.getData(CLOCK), 1000);
        login(50, 30);
        assertEnergy(60, null);
        login(95, 30);
        assertEnergy(100, null);
        login(-5, 30);
        // From -5 the same 30 minutes must give 10, still under 20, so amplifier 0 is expected.
        assertEnergy(10, 0);
        // A clock 60 minutes in the future must credit nothing.
        login(50, -60);
        assertEnergy(50, null);
    }

    @Test
    void effectsBelowTwentyAndBelowZero() {
        // Loot costs 10 here: 20 brings no effect, 15 gives amplifier 0 and -5 gives amplifier 2.
        play(30, "loot");
        assertEnergy(20, null);
        play(25, "loot");
        assertEnergy(15, 0);
        play(5, "loot");
        assertEnergy(-5, 2);
    }

    @Test
    void configScreenForTheModContainer() {
        assertInstanceOf(ConfigurationScreen.class,
                game.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(game.container, null));
    }
}
