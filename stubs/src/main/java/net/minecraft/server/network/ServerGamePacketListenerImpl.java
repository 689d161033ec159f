// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's link to its client. What is sent is
// kept in order (so it can be read back) and handed to the client when one is attached.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ServerGamePacketListenerImpl {
    private final Connection connection;
    private final List<Packet<?>> sent = new ArrayList<>();
    /** Ids of the entities this player's client has been told about. */
    public final Set<Integer> trackedEntities = new HashSet<>();

    public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
        this.connection = connection;
    }

    public void send(Packet<?> packet) {
        sent.add(packet);
        connection.send(packet);
    }

    /** Every packet of the given kind sent so far, oldest first. */
    public <T extends Packet<?>> List<T> sentPackets(Class<T> type) {
        return sent.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
