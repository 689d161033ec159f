// Stand-in for NeoForge's PacketDistributor: sends payloads to clients.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() {}

    /**
     * NeoForge bundles several payloads into one packet; here each goes out separately.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        send(player, payload);
        for (CustomPacketPayload more : payloads) {
            send(player, more);
        }
    }

    private static void send(ServerPlayer player, CustomPacketPayload payload) {
        if (!NetworkRegistry.isClientbound(payload.type())) {
            throw new UnsupportedOperationException("Attempted to send payload of unregistered type " + payload.type().id());
        }
        player.connection.send(new ClientboundCustomPayloadPacket(payload));
    }
}
