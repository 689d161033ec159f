// Stand-in for Minecraft's ClientboundTeleportEntityPacket: an entity's new position and motion.
package net.minecraft.network.protocol.game;

import net.minecraft.world.phys.Vec3;
import net.minecraft.network.protocol.Packet;

public record ClientboundTeleportEntityPacket(int id, double x, double y, double z, Vec3 deltaMovement) implements Packet<ClientGamePacketListener> {
    @Override
    public void handle(ClientGamePacketListener handler) {
        handler.handleTeleportEntity(this);
    }
}
