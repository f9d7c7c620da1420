// Stand-in for NeoForge's PacketDistributor: the client is in this game, so it gets the payload at once.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        PayloadRegistrar.TO_CLIENT.get(payload.type()).accept(payload);
    }
}
