// Stand-in for Minecraft's ClientPacketListener: applies what the server sends to the client's world.
// Recipes and mod payloads are written to bytes and read back through their codecs, as on a real connection.
package net.minecraft.client.multiplayer;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateRecipesPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.client.event.RecipesUpdatedEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import java.util.ArrayList;
import java.util.List;

public class ClientPacketListener implements ClientGamePacketListener {
    private final Minecraft minecraft;
    private final Connection connection;
    private final RegistryAccess registryAccess;
    private final RecipeManager recipeManager = new RecipeManager();
    private final List<Component> systemMessages = new ArrayList<>();
    private ClientLevel level;

    public ClientPacketListener(Minecraft minecraft, Connection connection, RegistryAccess registryAccess) {
        this.minecraft = minecraft;
        this.connection = connection;
        this.registryAccess = registryAccess;
    }

    /** The world as it stands when the player joins: changed blocks, then each block entity's update tag. */
    public ClientLevel joinWorld(ServerLevel serverLevel) {
        level = new ClientLevel(this, registryAccess, serverLevel.getFlatLayers());
        serverLevel.getChangedBlocks().forEach((pos, state) -> level.setBlock(pos, state, 0));
        for (BlockEntity serverSide : serverLevel.blockEntities()) {
            BlockEntity clientSide = level.getBlockEntity(serverSide.getBlockPos());
            if (clientSide != null) {
                clientSide.handleUpdateTag(serverSide.getUpdateTag(registryAccess), registryAccess);
            }
        }
        return level;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public List<Component> getSystemMessages() {
        return systemMessages;
    }

    @Override
    public void handleBlockUpdate(ClientboundBlockUpdatePacket packet) {
        // Flag 0 is passed here, while Minecraft's client applies the state through
        // setServerVerifiedBlockState with block-update flags.
        level.setBlock(packet.pos(), packet.blockState(), 0);
    }

    @Override
    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity blockEntity = level.getBlockEntity(packet.pos());
        if (blockEntity != null && blockEntity.getType() == packet.type()) {
            blockEntity.onDataPacket(connection, packet, registryAccess);
        }
    }

    /** Count 0 is one particle moving at the given speed; otherwise count particles spread by the distances. */
    @Override
    public void handleParticleEvent(ClientboundLevelParticlesPacket p) {
        if (p.count() == 0) {
            minecraft.particleEngine.createParticle(p.particle(), p.x(), p.y(), p.z(), p.maxSpeed() * p.xDist(), p.maxSpeed() * p.yDist(), p.maxSpeed() * p.zDist());
            return;
        }
        for (int i = 0; i < p.count(); i++) {
            minecraft.particleEngine.createParticle(p.particle(), p.x() + level.random.nextGaussian() * p.xDist(), p.y() + level.random.nextGaussian() * p.yDist(),
                    p.z() + level.random.nextGaussian() * p.zDist(), level.random.nextGaussian() * p.maxSpeed(),
                    level.random.nextGaussian() * p.maxSpeed(), level.random.nextGaussian() * p.maxSpeed());
        }
    }

    /** There is no sound device in this host. */
    @Override
    public void handleSoundEvent(ClientboundSoundPacket packet) {
    }

    @Override
    public void handleSystemChat(ClientboundSystemChatPacket packet) {
        // The message is only kept in this list for reading back; Minecraft hands it to the chat
        // listener, which shows it in chat or as an overlay.
        systemMessages.add(packet.content());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleOpenScreen(ClientboundOpenScreenPacket packet) {
        MenuType<AbstractContainerMenu> type = (MenuType<AbstractContainerMenu>) packet.type();
        AbstractContainerMenu menu = type.create(packet.containerId(), minecraft.player.getInventory(),
                new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(packet.extraData()), registryAccess));
        Screen screen = MenuScreens.create(type, menu, minecraft.player.getInventory(), packet.title());
        if (screen != null) {
            minecraft.player.containerMenu = menu;
            minecraft.setScreen(screen);
        }
    }

    @Override
    public void handleAddEntity(ClientboundAddEntityPacket packet) {
        Entity entity = packet.type().create(level);
        if (entity != null) {
            // Only the id, position and motion are copied; Minecraft's client also applies the
            // packet's rotation and UUID through recreateFromPacket.
            entity.setId(packet.id());
            entity.setPos(packet.x(), packet.y(), packet.z());
            entity.setDeltaMovement(packet.deltaMovement());
            level.addEntity(entity);
        }
    }

    @Override
    public void handleSetEntityData(ClientboundSetEntityDataPacket packet) {
        Entity entity = level.getEntity(packet.id());
        if (entity != null) {
            entity.getEntityData().assignValues(packet.packedItems());
        }
    }

    @Override
    public void handleTeleportEntity(ClientboundTeleportEntityPacket packet) {
        Entity entity = level.getEntity(packet.id());
        if (entity != null) {
            // The position jumps at once; Minecraft's client interpolates other entities toward
            // the new position.
            entity.setPos(packet.x(), packet.y(), packet.z());
            entity.setDeltaMovement(packet.deltaMovement());
        }
    }

    @Override
    public void handleRemoveEntities(ClientboundRemoveEntitiesPacket packet) {
        for (int id : packet.entityIds()) {
            level.removeEntity(id, Entity.RemovalReason.DISCARDED);
        }
    }

    @Override
    public void handleUpdateRecipes(ClientboundUpdateRecipesPacket packet) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess);
        ClientboundUpdateRecipesPacket.STREAM_CODEC.encode(buf, packet);
        recipeManager.replaceRecipes(ClientboundUpdateRecipesPacket.STREAM_CODEC.decode(buf).recipes());
        NeoForge.EVENT_BUS.post(new RecipesUpdatedEvent(recipeManager));
    }

    @Override
    public void handleCustomPayload(ClientboundCustomPayloadPacket packet) {
        NetworkRegistry.handleClientbound(packet.payload(), new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess), minecraft.player);
    }
}
