/*
 * Drives the nuke visuals entity on a test server and reads back the particle packets each
 * player's connection recorded. The first test runs the nuke command. It expects exactly one
 * visuals entity at (0, 64, 0) and at least one shockwave packet. The second test adds a visuals
 * entity by hand and counts its packets tick by tick through each phase. It then expects the
 * entity gone on both the server and the client in tick 500.
 */
package net.priderio.createdefensive.entity.custom;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.priderio.createdefensive.TestHost;
import net.priderio.createdefensive.entity.DefensiveEntities;
import net.priderio.createdefensive.particle.DefensiveParticles;
import org.junit.jupiter.api.Test;

class NukeVisualsEntityTest {
    @Test
    void explosionSpawnsVisualsThatSendParticles() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.join(server);
        TestHost.runAsPlayer(player, "nuke ~ ~ ~");
        TestHost.tick(server, 2);

        List<Entity> visuals = server.overworld().getAllEntities().stream().filter(NukeVisualsEntity.class::isInstance).toList();
        assertEquals(1, visuals.size());
        assertEquals(new Vec3(0, 64, 0), visuals.get(0).position());
        assertTrue(player.connection.sentPackets(ClientboundLevelParticlesPacket.class).stream()
                .anyMatch(p -> p.particle() == DefensiveParticles.SHOCKWAVE_PARTICLES.get()));
    }

    @Test
    void sendsEachPhaseToEveryPlayerAndDiscardsAt500Ticks() {
        MinecraftServer server = TestHost.server();
        ServerPlayer near = TestHost.join(server);
        // The second player is placed 300 blocks away on x, so equal totals at the end show that
        // distance does not thin out what it receives.
        ServerPlayer far = server.getPlayerList().placeNewPlayer("Far");
        far.setPos(300.5, 64, 0.5);
        NukeVisualsEntity visuals = DefensiveEntities.NUKE_VISUALS.get().create(server.overworld());
        visuals.setPos(0, 64, 0);
        server.overworld().addFreshEntity(visuals);

        List<Integer> perTick = new ArrayList<>();
        for (int tick = 1; tick <= 499; tick++) {
            // Packets are counted as the growth of the recorded list over one tick, so each
            // perTick entry holds only that tick's packets.
            int before = near.connection.sentPackets(ClientboundLevelParticlesPacket.class).size();
            TestHost.tick(server, 1);
            List<ClientboundLevelParticlesPacket> sent = near.connection.sentPackets(ClientboundLevelParticlesPacket.class);
            sent = sent.subList(before, sent.size());
            perTick.add(sent.size());
            // A count of 0 makes the client spawn a single particle and read the offsets as its
            // motion.
            assertTrue(sent.stream().allMatch(p -> p.overrideLimiter() && p.count() == 0
                    && (p.particle() == DefensiveParticles.SHOCKWAVE_PARTICLES.get() || p.particle() == DefensiveParticles.NUKE_SMOKE_PARTICLES.get())));
        }
        // Shockwave 12 a tick up to 160; stem 5 from tick 1, crater smoke 5 from 2, cap 20 from 3, ring 5 from 31.
        assertEquals(List.of(17, 22, 42), perTick.subList(0, 3));
        // Indices are the tick minus one. Ticks 100 and 160 carry 12+5+5+20+5 = 47, and from tick
        // 161 the shockwave's 12 stop, leaving 35.
        assertEquals(List.of(47, 47, 35, 35), List.of(perTick.get(99), perTick.get(159), perTick.get(160), perTick.get(498)));
        int total = perTick.stream().mapToInt(Integer::intValue).sum();
        assertEquals(total, far.connection.sentPackets(ClientboundLevelParticlesPacket.class).size());
        assertFalse(visuals.isRemoved());

        // The 500th tick removes the entity without sending any further packets, which the
        // unchanged total checks.
        TestHost.tick(server, 1);
        assertTrue(visuals.isRemoved());
        assertEquals(total, near.connection.sentPackets(ClientboundLevelParticlesPacket.class).size());
        assertNull(Minecraft.getInstance().level.getEntity(visuals.getId()));
    }
}
