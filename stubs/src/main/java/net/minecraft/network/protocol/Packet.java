// Stand-in for Minecraft's Packet: a message handed to a listener of the receiving side.
package net.minecraft.network.protocol;

public interface Packet<T extends PacketListener> {
    void handle(T handler);
}
