// Stand-in for Minecraft's Connection: an in-process link that hands packets straight to the receiving listener.
package net.minecraft.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketListener;

import javax.annotation.Nullable;

public class Connection {
    @Nullable private PacketListener receiver;

    public void setListener(@Nullable PacketListener receiver) {
        this.receiver = receiver;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void send(Packet<?> packet) {
        if (receiver != null) {
            ((Packet) packet).handle(receiver);
        }
    }
}
