// Stand-in for Minecraft's PlayerList: joins players to the world; the first one gets the in-process client.
package net.minecraft.server.players;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundUpdateRecipesPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<String> ops = new HashSet<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** Spawns the player on top of the flat ground at 0, 0, then sends it the recipes. */
    public ServerPlayer placeNewPlayer(String name) {
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(server, level, name);
        player.setPos(0.5, level.getMinBuildHeight() + server.getGroundHeight(), 0.5);
        Connection connection = new Connection();
        player.connection = new ServerGamePacketListenerImpl(server, connection, player);
        // The client already knows its own player; it only hears where the server moves it.
        player.connection.trackedEntities.add(player.getId());
        Minecraft client = Minecraft.getInstance();
        if (client != null && players.isEmpty()) {
            client.joinWorld(connection, player);
        }
        players.add(player);
        level.addNewPlayer(player);
        player.connection.send(new ClientboundUpdateRecipesPacket(List.copyOf(server.getRecipeManager().getRecipes())));
        return player;
    }

    /** Makes the named player an operator, as the console's op command does. */
    public void op(String name) {
        ops.add(name);
    }

    public boolean isOp(String name) {
        return ops.contains(name);
    }
}
