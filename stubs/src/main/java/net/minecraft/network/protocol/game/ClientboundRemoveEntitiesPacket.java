// Stand-in for Minecraft's ClientboundRemoveEntitiesPacket: entities no longer tracked.
package net.minecraft.network.protocol.game;
import net.minecraft.network.protocol.Packet;

public record ClientboundRemoveEntitiesPacket(int... entityIds) implements Packet<ClientGamePacketListener> {
    @Override
    public void handle(ClientGamePacketListener handler) {
        handler.handleRemoveEntities(this);
    }
}
