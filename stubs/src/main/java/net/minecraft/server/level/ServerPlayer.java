// Stand-in for Minecraft's ServerPlayer: a player on the server, with its connection, menus and messages.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.entity.player.Player;

import javax.annotation.Nullable;
import java.util.OptionalInt;
import java.util.function.Consumer;

public class ServerPlayer extends Player implements CommandSource {
    public final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    @Override
    public void sendSystemMessage(Component message) {
        connection.send(new ClientboundSystemChatPacket(message, false));
    }

    /** Builds the server menu, then tells the client, with the extra data its menu type reads. */
    @Override
    public OptionalInt openMenu(@Nullable MenuProvider menuProvider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        if (menuProvider == null) {
            return OptionalInt.empty();
        }
        // Unlike Minecraft's, a menu already open is not closed first and the new menu is not
        // initialised, so no slot contents are sent to the client.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = menuProvider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess());
        extraDataWriter.accept(buf);
        byte[] extraData = new byte[buf.readableBytes()];
        buf.readBytes(extraData);
        connection.send(new ClientboundOpenScreenPacket(containerCounter, menu.getType(), menuProvider.getDisplayName(), extraData));
        containerMenu = menu;
        return OptionalInt.of(containerCounter);
    }

    /** An operator gets level 4, a dedicated server's default for operators; any other player 0. */
    public CommandSourceStack createCommandSourceStack() {
        // Every operator gets 4 here, while Minecraft reads each operator's level from the ops
        // list.
        int permissionLevel = server.getPlayerList().isOp(getScoreboardName()) ? 4 : 0;
        return new CommandSourceStack(this, position(), serverLevel(), permissionLevel, getScoreboardName(), server, this);
    }

    @Override
    public boolean acceptsSuccess() {
        // Always true here, while Minecraft's player returns the sendCommandFeedback game rule.
        return true;
    }

    @Override
    public boolean acceptsFailure() {
        return true;
    }

    @Override
    public boolean shouldInformAdmins() {
        return true;
    }
}
