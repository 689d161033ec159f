// Stand-in for Minecraft's ClientGamePacketListener: the client's handlers for the packets this host sends.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.PacketListener;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;

/**
 * Declares only the handlers this host sends packets for; Minecraft's listener declares many more.
 */
public interface ClientGamePacketListener extends PacketListener {
    void handleBlockUpdate(ClientboundBlockUpdatePacket packet);

    void handleBlockEntityData(ClientboundBlockEntityDataPacket packet);

    void handleParticleEvent(ClientboundLevelParticlesPacket packet);

    void handleSoundEvent(ClientboundSoundPacket packet);

    void handleSystemChat(ClientboundSystemChatPacket packet);

    void handleOpenScreen(ClientboundOpenScreenPacket packet);

    void handleAddEntity(ClientboundAddEntityPacket packet);

    void handleSetEntityData(ClientboundSetEntityDataPacket packet);

    void handleTeleportEntity(ClientboundTeleportEntityPacket packet);

    void handleRemoveEntities(ClientboundRemoveEntitiesPacket packet);

    void handleUpdateRecipes(ClientboundUpdateRecipesPacket packet);

    void handleCustomPayload(ClientboundCustomPayloadPacket packet);
}
