/*
 * Runs the nuke command through the test host, once as a player and once as the console, and
 * checks the chat lines it returns and where a NuclearExplosionEntity appears in the overworld.
 * Each test builds a fresh server, runs one command and reads the spawned explosions back through
 * nukes. Tests that run the command as a player tick the server once before looking.
 */
package net.priderio.createdefensive.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.priderio.createdefensive.TestHost;
import net.priderio.createdefensive.entity.custom.NuclearExplosionEntity;
import org.junit.jupiter.api.Test;

class NukeCommandTest {
    /**
     * Gives the block position of every nuclear explosion entity in the overworld, in the order
     * getAllEntities yields them. An empty list means the command spawned nothing.
     */
    private static List<BlockPos> nukes(MinecraftServer server) {
        return server.overworld().getAllEntities().stream()
                .filter(e -> e instanceof NuclearExplosionEntity).map(Entity::blockPosition).toList();
    }

    @Test
    void nukeAtThePlayerRunningIt() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.join(server);

        assertEquals(List.of("Get nuked lol"), TestHost.runAsPlayer(player, "/nuke"));
        TestHost.tick(server, 1);
        // With no arguments the explosion uses the running player's block, and the player joined
        // by TestHost stands in block 0, 64, 0.
        assertEquals(List.of(new BlockPos(0, 64, 0)), nukes(server));
    }

    @Test
    void playerWhoIsNotAnOperatorIsRefused() {
        MinecraftServer server = TestHost.server();
        ServerPlayer guest = server.getPlayerList().placeNewPlayer("Guest");

        // The guest is placed straight onto the player list rather than through TestHost.join. The
        // parser rejects the command as unknown, and the second line marks where parsing stopped.
        assertEquals(List.of("Unknown command", "nuke 0 64 0<--[HERE]"), TestHost.runAsPlayer(guest, "/nuke 0 64 0"));
        TestHost.tick(server, 1);
        assertEquals(List.of(), nukes(server));
    }

    @Test
    void nukeAtANamedEntityUsesItsBlockPosition() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.join(server);
        // Flooring -3.5, 70.2, 7.9 gives block -4, 70, 7, the position the explosion must take.
        player.setPos(-3.5, 70.2, 7.9);

        // The console names its target, and the reply echoes that name.
        assertEquals(List.of("Get nuked Dev lol"), TestHost.runAsConsole(server, "nuke Dev"));
        assertEquals(List.of(new BlockPos(-4, 70, 7)), nukes(server));
    }

    @Test
    void nukeAtAPosition() {
        MinecraftServer server = TestHost.server();

        assertEquals(List.of("Get nuked [-5, 70, -7] lol"), TestHost.runAsConsole(server, "nuke -5 70 -7"));
        assertEquals(List.of(new BlockPos(-5, 70, -7)), nukes(server));
    }

    @Test
    void consoleWithoutAPlayerSpawnsNothing() {
        MinecraftServer server = TestHost.server();

        // The console has no position of its own to fall back on, so it gets an error and nothing
        // spawns.
        assertEquals(List.of("A player is required to run this command here"), TestHost.runAsConsole(server, "nuke"));
        assertEquals(List.of(), nukes(server));
    }
}
