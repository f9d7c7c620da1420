/*
 * Defines the server-to-client payload that carries a player's energy as a single double and
 * registers its handler. RealTimeExhaustion sends it after changing a player's energy. On the
 * client, the handler copies the value into the local player's ENERGY attachment, so client-side
 * reads match the server's number.
 */
package com.bralevo.realtimeexhaustion;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = RealTimeExhaustion.MODID)
public class Sync {

    public record PlayerEnergySync(double energy) implements CustomPacketPayload {
        /**
         * Id under the mod namespace that links this payload type to the codec and handler
         * registered below.
         */
        public static final Type<PlayerEnergySync> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(RealTimeExhaustion.MODID, "player_energy"));

        /**
         * Encodes the record as one double and decodes by passing the read double to the
         * constructor.
         */
        public static final StreamCodec<ByteBuf, PlayerEnergySync> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.DOUBLE,
                (pay) -> pay.energy,
                PlayerEnergySync::new
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    public class ClientPayloadHandler {

        /**
         * The payload carries no player id, so the value is always written to the client's own
         * player.
         */
        public static void handleDataOnMain(final PlayerEnergySync data, final IPayloadContext context) {
            LocalPlayer player = Minecraft.getInstance().player;
            player.setData(RealTimeExhaustion.ENERGY, data.energy);
        }
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1");
        // Registers the payload for the play phase, server to client only, with the handler above
        // on the receiving side.
        registrar.playToClient(
                PlayerEnergySync.TYPE,
                PlayerEnergySync.STREAM_CODEC,
                ClientPayloadHandler::handleDataOnMain
        );
    }
}
