/*
 * Checks the client-side nuke effects held as static state in NukeClientFX: a sky timer, a rumble
 * timer and a rumble strength, which trigger sets and client ticks count down. The first test
 * reaches them through the nuke command and the packet the server sends; the others call trigger
 * directly. Fog colour and camera angles are read after rendering a frame, so they are seen as the
 * game renderer applies them.
 */
package net.priderio.createdefensive.entity.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.priderio.createdefensive.TestHost;
import net.priderio.createdefensive.util.NukeFXPacket;
import org.junit.jupiter.api.Test;

class NukeClientFXTest {
    /**
     * Joins the test player first so mc.player is set before the client is used.
     */
    private static Minecraft client() {
        TestHost.join(TestHost.server());
        return Minecraft.getInstance();
    }

    private static void clientTicks(int n) {
        for (int i = 0; i < n; i++) {
            Minecraft.getInstance().tick();
        }
    }

    private static void triggerAtPlayer(Minecraft mc) {
        NukeClientFX.trigger(mc.player.getX(), mc.player.getY(), mc.player.getZ());
    }

    @Test
    void nukeCommandStartsTheEffectsOnTheClient() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.join(server);
        TestHost.runAsPlayer(player, "nuke ~ ~ ~");
        TestHost.tick(server, 1);

        // Exactly one custom payload reaches the player: a NukeFXPacket at block 0, 64, 0. The
        // timers read 999 and 99, one tick below the 1000 and 100 that trigger sets.
        assertEquals(List.of(new NukeFXPacket(0, 64, 0)),
                player.connection.sentPackets(ClientboundCustomPayloadPacket.class).stream().map(ClientboundCustomPayloadPacket::payload).toList());
        assertEquals(List.of(999, 99), List.of(NukeClientFX.getSkyTimer(), NukeClientFX.getRumbleTimer()));
        assertEquals(0.2995757f, NukeClientFX.getRumbleStrength(), 1e-6f); // 0.3 at 0.71 blocks
    }

    @Test
    void rumbleStrengthFallsOffWithDistance() {
        Minecraft mc = client();
        double x = mc.player.getX(), y = mc.player.getY(), z = mc.player.getZ();
        // At 250 blocks the strength is 0.15, half the 0.3 at the centre, and at 600 blocks it is
        // 0. Each trigger resets both timers to 1000 and 100.
        NukeClientFX.trigger(x + 250, y, z);
        assertEquals(0.15f, NukeClientFX.getRumbleStrength(), 1e-6f);
        NukeClientFX.trigger(x, y, z + 600);
        assertEquals(0f, NukeClientFX.getRumbleStrength());
        assertEquals(List.of(1000, 100), List.of(NukeClientFX.getSkyTimer(), NukeClientFX.getRumbleTimer()));
    }

    @Test
    void fogIsTintedRedWhileTheSkyTimerRuns() {
        Minecraft mc = client();
        triggerAtPlayer(mc);
        // Right after trigger the fog turns red: red 1.0, green halved plus 0.2, blue 0.1.
        assertFog(mc, 1.0f, 0.847f * 0.5f + 0.2f, 0.1f);
        clientTicks(991);
        // Timer 9: tint 0.05.
        assertFog(mc, 0.753f + 0.03f, 0.847f * 0.975f + 0.01f, 0.955f);
        // 991 plus 10 ticks is 1001, one more than the timer's 1000, yet it reads 0 rather than
        // negative, and the fog is back to its untinted colours.
        clientTicks(10);
        assertEquals(0, NukeClientFX.getSkyTimer());
        assertFog(mc, 0.753f, 0.847f, 1.0f);
    }

    private static void assertFog(Minecraft mc, float red, float green, float blue) {
        // Renders one frame at partial tick 0 so FogRenderer's static colour fields hold this
        // frame's values.
        mc.renderFrame(0);
        assertArrayEquals(new float[] {red, green, blue}, new float[] {FogRenderer.fogRed, FogRenderer.fogGreen, FogRenderer.fogBlue}, 1e-5f);
    }

    @Test
    void cameraShakesWhileTheRumbleRuns() {
        Minecraft mc = client();
        // Yaw 30 and pitch 10 give a known resting pose to measure the shake against.
        mc.player.setYRot(30);
        mc.player.setXRot(10);
        triggerAtPlayer(mc);
        float strength = NukeClientFX.getRumbleStrength();
        assertShake(mc, strength);
        clientTicks(50);
        // Fifty ticks into the 100-tick rumble the allowed shake halves. After 100 ticks the
        // camera is back at exactly 30, 10 with no roll.
        assertShake(mc, strength * 0.5f);
        clientTicks(50);
        mc.renderFrame(0);
        Camera camera = mc.gameRenderer.getMainCamera();
        assertArrayEquals(new float[] {30, 10, 0}, new float[] {camera.getYRot(), camera.getXRot(), camera.getRoll()});
    }

    private static void assertShake(Minecraft mc, float strength) {
        mc.renderFrame(0);
        Camera camera = mc.gameRenderer.getMainCamera();
        // Yaw and pitch may stray up to twice the strength and roll up to the strength. Roll must
        // also be non-zero, so a camera with no shake fails.
        assertTrue(Math.abs(camera.getYRot() - 30) <= 2 * strength);
        assertTrue(Math.abs(camera.getXRot() - 10) <= 2 * strength);
        assertTrue(Math.abs(camera.getRoll()) <= strength && camera.getRoll() != 0);
    }
}
