// Stand-in for Minecraft's PacketListener: the receiving end of a connection.
package net.minecraft.network.protocol;

public interface PacketListener {
}
