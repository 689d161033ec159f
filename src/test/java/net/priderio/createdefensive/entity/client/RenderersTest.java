/*
 * Checks how the nuke fireball and the primed high explosive are drawn by sending them through the
 * entity render dispatcher into a Recorder, which captures the render types requested and each
 * vertex's position and alpha. The fireball checks read the vertices as three centred cubes of 24
 * vertices each. Their size and fade follow from tickCount and the partial tick.
 */
package net.priderio.createdefensive.entity.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.priderio.createdefensive.TestHost;
import net.priderio.createdefensive.entity.DefensiveEntities;
import net.priderio.createdefensive.entity.custom.NukeVisualsEntity;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class RenderersTest {
    /**
     * Serves as both buffer source and vertex consumer: getBuffer returns itself, so every vertex
     * lands in one list in draw order. UV, lightmap and normal calls are ignored.
     */
    static class Recorder implements MultiBufferSource, VertexConsumer {
        final List<RenderType> types = new ArrayList<>();
        final List<Vector3f> positions = new ArrayList<>();
        final List<Integer> alphas = new ArrayList<>();

        public VertexConsumer getBuffer(RenderType type) {
            types.add(type);
            return this;
        }

        public VertexConsumer addVertex(float x, float y, float z) {
            positions.add(new Vector3f(x, y, z));
            return this;
        }

        public VertexConsumer setColor(int r, int g, int b, int a) {
            alphas.add(a);
            return this;
        }

        public VertexConsumer setUv(float u, float v) { return this; }
        public VertexConsumer setUv1(int u, int v) { return this; }
        public VertexConsumer setUv2(int u, int v) { return this; }
        public VertexConsumer setNormal(float x, float y, float z) { return this; }
    }

    private static Recorder render(Entity entity, float partialTick) {
        Recorder recorder = new Recorder();
        PoseStack poseStack = new PoseStack();
        // Draws at the origin with yaw 0 on a fresh pose stack, so recorded positions are relative
        // to the entity.
        Minecraft.getInstance().getEntityRenderDispatcher().render(entity, 0, 0, 0, 0, partialTick, poseStack, recorder, 0xF000F0);
        return recorder;
    }

    // Every corner of a centred cube lies half-extent * sqrt(3) away, whatever the rotation.
    private static void assertCubes(Recorder recorder, float scale, int... alphas) {
        // Vertices 0-23, 24-47 and 48-71 form cubes of half-extent 35, 25 and 15 times the scale,
        // with alphas in the same order. At scale 1 the outer cube's corners lie 35 * sqrt(3),
        // about 60.6, from the origin.
        assertEquals(72, recorder.positions.size());
        float[] halves = {35, 25, 15};
        for (int i = 0; i < 72; i++) {
            assertEquals(halves[i / 24] * scale * Math.sqrt(3), recorder.positions.get(i).length(), 1e-3, "vertex " + i);
            assertEquals(alphas[i / 24], recorder.alphas.get(i), "vertex " + i);
        }
    }

    @Test
    void fireballIsDrawnForTheVisualsOfANuke() {
        MinecraftServer server = TestHost.server();
        TestHost.runAsPlayer(TestHost.join(server), "nuke ~ ~ ~");
        // Two server ticks bring the visuals entity into the client level with tickCount 2, so it
        // is drawn at scale 2 / 40.
        TestHost.tick(server, 2);
        Entity visuals = Minecraft.getInstance().level.getAllEntities().stream()
                .filter(NukeVisualsEntity.class::isInstance).findFirst().orElseThrow();

        assertInstanceOf(NuclearExplosionRenderer.class, Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(visuals));
        assertEquals(2, visuals.tickCount);
        assertCubes(render(visuals, 0), 2 / 40f, 127, 191, 255);
    }

    @Test
    void fireballGrowsHoldsFadesAndEnds() {
        TestHost.join(TestHost.server());
        NukeVisualsEntity visuals = DefensiveEntities.NUKE_VISUALS.get().create(Minecraft.getInstance().level);
        // While growing, the scale is (tickCount + partialTick) / 40, here (20 + 0.5) / 40 =
        // 0.5125.
        visuals.tickCount = 20;
        assertCubes(render(visuals, 0.5f), 0.5125f, 127, 191, 255);
        visuals.tickCount = 49;
        // At 49.9 ticks the growth has capped at scale 1 and the alphas are still full.
        assertCubes(render(visuals, 0.9f), 1, 127, 191, 255);
        visuals.tickCount = 80;
        // At tick 80 the size holds but each alpha is halved with truncation: 127 to 63, 191 to 95
        // and 255 to 127.
        assertCubes(render(visuals, 0), 1, 63, 95, 127);
        visuals.tickCount = 110;
        // By tick 110 nothing is drawn.
        assertEquals(0, render(visuals, 0).positions.size());
    }

    @Test
    void primedHighExplosiveIsDrawnWithItsOwnTexture() {
        TestHost.join(TestHost.server());
        Entity explosive = DefensiveEntities.PRIMED_HIGH_EXPLOSIVE.get().create(Minecraft.getInstance().level);
        assertInstanceOf(PrimedHighExplosiveRenderer.class, Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(explosive));

        Recorder recorder = render(explosive, 0);
        // One render type and 24 vertices make a single cube. The texture comes from the composite
        // type's cutout texture state and must exist as a resource on the test classpath.
        assertEquals(1, recorder.types.size());
        assertEquals(24, recorder.positions.size());
        ResourceLocation texture = ((RenderType.CompositeRenderType) recorder.types.get(0)).state().textureState().cutoutTexture().orElseThrow();
        assertEquals(ResourceLocation.fromNamespaceAndPath("createdefensive", "textures/entity/projectiles/high_explosive.png"), texture);
        assertNotNull(getClass().getResource("/assets/createdefensive/" + texture.getPath()));
    }
}
