package net.priderio.createdefensive;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/**
 * Loads the mod once, as NeoForge does (through its @Mod class, with a client), and makes fresh worlds.
 */
public final class TestHost {
    static {
        ModLoader.load(Dist.CLIENT);
    }

    private TestHost() {}

    /** A flat world: bedrock, stone up to y 59, dirt, and grass at y 63. */
    public static MinecraftServer server() {
        return new MinecraftServer(null, MinecraftServer.flatLayers());
    }

    /** A world whose layers, from the bottom (y -64) up, are the given states. */
    public static MinecraftServer server(List<BlockState> layers) {
        return new MinecraftServer(null, layers);
    }

    /** The player "Dev", an operator as in the start command, at 0.5, ground, 0.5, with this process's client attached to it. */
    public static ServerPlayer join(MinecraftServer server) {
        server.getPlayerList().op("Dev");
        return server.getPlayerList().placeNewPlayer("Dev");
    }

    /** Server ticks, each followed by a client tick, as the start command runs them. */
    public static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer(() -> true);
            Minecraft.getInstance().tick();
        }
    }

    /** Runs a command line as the console at the world's spawn; returns what it was told. */
    public static List<String> runAsConsole(MinecraftServer server, String command) {
        List<String> replies = new ArrayList<>();
        CommandSource console = new CommandSource() {
            public void sendSystemMessage(Component message) {
                replies.add(message.getString());
            }

            public boolean acceptsSuccess() {
                return true;
            }

            public boolean acceptsFailure() {
                return true;
            }

            public boolean shouldInformAdmins() {
                return true;
            }
        };
        Vec3 spawn = server.createCommandSourceStack().getPosition();
        server.getCommands().performPrefixedCommand(new CommandSourceStack(console, spawn, server.overworld(), 4, "Server", server, null), command);
        return replies;
    }

    /** Runs a command line as the player; returns the system messages it was sent meanwhile. */
    public static List<String> runAsPlayer(ServerPlayer player, String command) {
        int before = player.connection.sentPackets(ClientboundSystemChatPacket.class).size();
        player.server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
        List<ClientboundSystemChatPacket> sent = player.connection.sentPackets(ClientboundSystemChatPacket.class);
        return sent.subList(before, sent.size()).stream().map(p -> p.content().getString()).toList();
    }
}
