// Stand-in for Minecraft's ClientboundOpenScreenPacket: a menu to open, with NeoForge's extra data.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.network.protocol.Packet;

public record ClientboundOpenScreenPacket(int containerId, MenuType<?> type, Component title, byte[] extraData) implements Packet<ClientGamePacketListener> {
    @Override
    public void handle(ClientGamePacketListener handler) {
        handler.handleOpenScreen(this);
    }
}
