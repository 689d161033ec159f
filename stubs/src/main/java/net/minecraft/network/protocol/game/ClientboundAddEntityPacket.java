// Stand-in for Minecraft's ClientboundAddEntityPacket: a newly tracked entity.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.network.protocol.Packet;

/**
 * Carries no UUID, rotations or data, unlike Minecraft's packet.
 */
public record ClientboundAddEntityPacket(int id, EntityType<?> type, double x, double y, double z, Vec3 deltaMovement) implements Packet<ClientGamePacketListener> {
    @Override
    public void handle(ClientGamePacketListener handler) {
        handler.handleAddEntity(this);
    }
}
