// Stand-in for the host: loads the mod as NeoForge does and fires the game's events as a player plays.
package standin;

import java.nio.file.Path;
import java.util.Set;

import com.bralevo.realtimeexhaustion.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.StatAwardEvent;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import noobanidus.mods.lootr.common.api.registry.LootrRegistry;
import team.creative.solonion.api.SOLOnionAPI;

public class RunClient {
    public final ModContainer container;
    public ServerPlayer player = new ServerPlayer();

    public RunClient(Path gameDir) {
        IEventBus modBus = BusBuilder.builder().build();
        container = new ModContainer(RealTimeExhaustion.MODID, gameDir);
        new RealTimeExhaustion(modBus, container);
        new RealTimeExhaustionClient(container);
        // Registered by hand here; NeoForge itself registers classes marked @EventBusSubscriber.
        modBus.register(Sync.class);
        modBus.register(RealTimeExhaustionClient.class);
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLCommonSetupEvent());
        // Client setup always runs here; NeoForge posts it only on the client dist.
        modBus.post(new FMLClientSetupEvent());
        Minecraft.getInstance().player = new LocalPlayer();
    }

    public void play(String action) {
        String what = action.substring(action.indexOf(':') + 1);
        switch (action.split(":")[0]) {
            case "login" -> NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
            case "mine" -> NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(new BlockState(what.equals("stone") ? Set.of()
                    : Set.of(Tags.Blocks.ORES, new TagKey(ResourceLocation.fromNamespaceAndPath("c", "ores/" + what)))), player));
            case "loot" -> NeoForge.EVENT_BUS.post(new StatAwardEvent(player, LootrRegistry.getLootedStat()));
            case "kill" -> NeoForge.EVENT_BUS.post(new LivingDeathEvent(what.equals("monster") ? new Monster() : new Entity(), new DamageSource(player)));
            case "eat" -> {
                Item food = BuiltInRegistries.ITEM.get(ResourceLocation.parse(what));
                SOLOnionAPI.getFoodCapability(player).foods().add(food);
                NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(food)));
            }
            case "config" -> System.out.println(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null));
        }
        System.out.printf("%s: energy %.2f, client %.2f, effects %s%n", action, player.getData(RealTimeExhaustion.ENERGY),
                Minecraft.getInstance().player.getData(RealTimeExhaustion.ENERGY), player.effects.values());
    }

    public static void main(String[] args) {
        RunClient game = new RunClient(Path.of("run"));
        for (String action : args) {
            game.play(action);
        }
    }
}
