package net.priderio.createdefensive.entity.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.priderio.createdefensive.entity.custom.NukeVisualsEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Renders a nuclear explosion as an expanding fireball made of cubes.
 *
 * No textures — just flat-colour cubes. They grow from zero to full size,
 * stay at full size briefly, then fade out.
 *
 * ── CUBE LAYERS (max half-extent in world units) ────────────────────────────
 *  Outer  35 — orange, half opacity
 *  Middle 25 — yellow, three-quarter opacity
 *  Inner  15 — white, fully opaque
 *
 * The concentric layers give the volume some depth without any textures.
 *
 * ── TIMELINE (110 ticks total) ──────────────────────────────────────────────
 *  Ticks  0–40   Expand  — cubes grow 0 → full size
 *  Ticks 40–50   Hold    — full size, fully opaque
 *  Ticks 50–110  Fade    — alpha 1 → 0
 *
 * ── MATH ────────────────────────────────────────────────────────────────────
 *  Each cube is built from 6 flat-colour quads (no UVs needed).
 */
public class NuclearExplosionRenderer extends EntityRenderer<NukeVisualsEntity> {

    // ── Timing ────────────────────────────────────────────────────────────────
    private static final int FIREBALL_EXPAND_TICKS = 40;
    /**
     * The full timeline is 40 + 10 + 60 = 110 ticks. Alpha reaches 0 at t = 110, and from then on
     * nothing is drawn.
     */
    private static final int FIREBALL_HOLD_TICKS   = 10;
    private static final int FIREBALL_FADE_TICKS   = 60;

    // ── Max cube half-extents (world units) ───────────────────────────────────
    private static final float OUTER_SIZE  = 35f;
    /**
     * Keep OUTER > MIDDLE > INNER so each layer stays nested inside the one around it. The
     * translucent outer shells then tint the brighter core instead of hiding it.
     */
    private static final float MIDDLE_SIZE = 25f;
    private static final float INNER_SIZE  = 15f;

    public NuclearExplosionRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    // No texture needed — we use flat colour quads
    @SuppressWarnings("deprecation")
    @Override
    public ResourceLocation getTextureLocation(NukeVisualsEntity entity) {
        // NUKE_RENDER_TYPE binds no texture, so the fireball never samples this location. It is
        // returned only because the renderer must supply one.
        return ResourceLocation.withDefaultNamespace("textures/misc/white.png");
    }

    // ── Custom render type ────────────────────────────────────────────────────
    // POSITION_COLOR_NORMAL — flat colour with a normal per vertex.
    // TRANSLUCENT           — needed for the fade-out alpha blending.
    // NO_CULL               — both sides of every quad visible.
    // LEQUAL_DEPTH_TEST     — correct occlusion against the world.
    private static final RenderType NUKE_RENDER_TYPE = RenderType.create(
            "nuke_visuals",
            DefaultVertexFormat.POSITION_COLOR_NORMAL,
            VertexFormat.Mode.QUADS,
            256,
            false,
            true,
            RenderType.CompositeState.builder()
                    .setShaderState(RenderStateShard.POSITION_COLOR_SHADER)
                    .setTransparencyState(RenderStateShard.TRANSLUCENT_TRANSPARENCY)
                    .setLightmapState(RenderStateShard.NO_LIGHTMAP)
                    .setDepthTestState(RenderStateShard.LEQUAL_DEPTH_TEST)
                    .setCullState(RenderStateShard.NO_CULL)
                    .setLayeringState(RenderStateShard.NO_LAYERING)
                    .setWriteMaskState(RenderStateShard.COLOR_WRITE)
                    .createCompositeState(false)
    );

    // ── Main render ───────────────────────────────────────────────────────────

    @Override
    public void render(NukeVisualsEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {

        // Adding partialTick makes the growth and fade advance smoothly between game ticks. For
        // example, t = 20.5 gives expandProgress 0.5125 and an outer half-extent of about 17.9.
        float t = entity.tickCount + partialTick;

        VertexConsumer buffer = bufferSource.getBuffer(NUKE_RENDER_TYPE);
        renderFireball(poseStack, buffer, t);

        // The fireball goes into its own buffer before the inherited render runs. The pose is
        // already restored by then, so the isometric rotation does not reach anything super draws.
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /**
     * The cubes reach up to 35 units from the entity position, far outside its own bounds. Frustum
     * culling is therefore bypassed and the fireball draws whenever the renderer is asked.
     */
    @Override
    public boolean shouldRender(NukeVisualsEntity entity, Frustum frustum,
                                double x, double y, double z) {
        return true;
    }

    // ── Fireball ──────────────────────────────────────────────────────────────

    /**
     * Renders three concentric cubes — outer, middle, inner — each a different
     * colour and opacity to give the volume some perceived depth.
     *
     * The isometric rotation is applied once here and affects all three cubes
     * equally so they stay concentric as they scale.
     *
     * Size progression:
     *   expandProgress 0.0 → sizes 0
     *   expandProgress 1.0 → OUTER_SIZE, MIDDLE_SIZE, INNER_SIZE
     *
     * Fade progression (after expand + hold):
     *   alpha goes 1.0 → 0.0 over FIREBALL_FADE_TICKS
     *   All three layers fade together.
     */
    private void renderFireball(PoseStack poseStack, VertexConsumer buffer, float t) {
        // Clamped at 1, so sizes stop growing after tick 40 and stay at full size through the hold
        // and fade phases. At t = 10 the outer cube has half-extent 35 × 0.25 = 8.75.
        float expandProgress = Math.min(t / FIREBALL_EXPAND_TICKS, 1.0f);

        // Fade only starts after expand + hold are done
        float alpha;
        float holdEnd = FIREBALL_EXPAND_TICKS + FIREBALL_HOLD_TICKS;
        if (t < holdEnd) {
            alpha = 1.0f;
        } else {
            // At t = 80, fadeProgress is (80 − 50) / 60 = 0.5, so alpha is 0.5 and the outer
            // layer's alpha is 0.25. Past t = 110 the value would go negative, so it is clamped to
            // 0.
            float fadeProgress = (t - holdEnd) / FIREBALL_FADE_TICKS;
            alpha = Math.max(0f, 1.0f - fadeProgress);
        }

        // This returns before pushPose, so skipping the draw never leaves the pose stack
        // unbalanced.
        if (alpha <= 0f) return;

        // Every push must be matched by the popPose below. Otherwise the rotation would leak into
        // super.render and into later entities drawn with the same stack.
        poseStack.pushPose();

        // ── Isometric rotation ────────────────────────────────────────────────
        // Y axis first (45°) — spins the cube so we're looking at a diagonal face.
        // X axis second (35.264°) — tilts that view downward, classic isometric angle.
        // arcsin(1/√3) ≈ 35.264° is the exact isometric angle for projected axes.
        poseStack.mulPose(new Quaternionf()
                .rotateY((float) Math.toRadians(45.0)));
        // The rotations compose in this order. Swapping them changes which face tilts toward the
        // viewer.
        poseStack.mulPose(new Quaternionf()
                .rotateX((float) Math.toRadians(35.264f)));

        // Outer layer — orange
        renderCube(poseStack, buffer,
                OUTER_SIZE * expandProgress,
                1.00f, 0.45f, 0.00f, 0.50f * alpha);

        // Middle layer — yellow
        renderCube(poseStack, buffer,
                MIDDLE_SIZE * expandProgress,
                1.00f, 0.90f, 0.00f, 0.75f * alpha);

        // Inner core — white, most opaque
        renderCube(poseStack, buffer,
                INNER_SIZE * expandProgress,
                1.00f, 1.00f, 1.00f, 1.00f * alpha);

        // This pops the rotation pushed above, restoring the caller's pose.
        poseStack.popPose();
    }

    /**
     * Renders a solid axis-aligned cube centered on the origin.
     *
     * @param half half-extent of the cube (full cube is half*2 on each axis)
     * @param r    red base colour
     * @param g    green base colour
     * @param b    blue base colour
     * @param a    alpha (0 = invisible, 1 = opaque)
     */
    private void renderCube(PoseStack poseStack, VertexConsumer buffer,
                             float half, float r, float g, float b, float a) {
        renderCubeScaled(poseStack, buffer, half, half, half, r, g, b, a);
    }

    /**
     * Renders a solid axis-aligned rectangular cuboid centered on the origin
     * with independent half-extents on each axis.
     *
     * @param hx  half-width  along X (left-right)
     * @param hy  half-height along Y (up-down)
     * @param hz  half-depth  along Z (front-back)
     * @param r   red; green; blue; a alpha
     */
    private void renderCubeScaled(PoseStack poseStack, VertexConsumer buffer,
                                   float hx, float hy, float hz,
                                   float r, float g, float b, float a) {

        // Both the matrix and the pose come from the current top of the stack, so they include the
        // isometric rotation applied by the caller.
        Matrix4f mat = poseStack.last().pose();
        PoseStack.Pose pose = poseStack.last();

        // Each face is built as 4 explicit vertices, no triangles needed
        // because QUADS mode processes groups of 4.

        // ── Top face (+Y) ─────────────────────────────────────────────────────
        renderFlatQuad(mat, pose, buffer,
                -hx, +hy, -hz,   //  far left,  far back
                +hx, +hy, -hz,   //  far right, far back
                +hx, +hy, +hz,   //  far right, far front
                -hx, +hy, +hz,   //  far left,  far front
                r, g, b, a);

        // ── Bottom face (-Y) ──────────────────────────────────────────────────
        renderFlatQuad(mat, pose, buffer,
                -hx, -hy, +hz,   //  far left,  far front
                +hx, -hy, +hz,   //  far right, far front
                +hx, -hy, -hz,   //  far right, far back
                -hx, -hy, -hz,   //  far left,  far back
                r, g, b, a);

        // ── Front face (+Z) ───────────────────────────────────────────────────
        renderFlatQuad(mat, pose, buffer,
                -hx, -hy, +hz,   //  bottom left
                +hx, -hy, +hz,   //  bottom right
                +hx, +hy, +hz,   //  top right
                -hx, +hy, +hz,   //  top left
                r, g, b, a);

        // ── Back face (-Z) ────────────────────────────────────────────────────
        renderFlatQuad(mat, pose, buffer,
                +hx, -hy, -hz,   //  bottom left
                -hx, -hy, -hz,   //  bottom right
                -hx, +hy, -hz,   //  top right
                +hx, +hy, -hz,   //  top left
                r, g, b, a);

        // ── Right face (+X) ───────────────────────────────────────────────────
        renderFlatQuad(mat, pose, buffer,
                +hx, -hy, +hz,   //  bottom front
                +hx, -hy, -hz,   //  bottom back
                +hx, +hy, -hz,   //  top back
                +hx, +hy, +hz,   //  top front
                r, g, b, a);

        // ── Left face (-X) ────────────────────────────────────────────────────
        renderFlatQuad(mat, pose, buffer,
                -hx, -hy, -hz,   //  bottom back
                -hx, -hy, +hz,   //  bottom front
                -hx, +hy, +hz,   //  top front
                -hx, +hy, -hz,   //  top back
                r, g, b, a);
    }

    /**
     * Renders a single flat-colour quad.
     *
     * The four corners are specified in the order they should appear around the
     * quad perimeter.
     *
     * No UV coordinates needed — POSITION_COLOR_NORMAL format has no UV field.
     *
     * @param x0,y0,z0  corner 1
     * @param x1,y1,z1  corner 2
     * @param x2,y2,z2  corner 3
     * @param x3,y3,z3  corner 4
     */
    private void renderFlatQuad(Matrix4f mat, PoseStack.Pose pose, VertexConsumer buffer,
                                  float x0, float y0, float z0,
                                  float x1, float y1, float z1,
                                  float x2, float y2, float z2,
                                  float x3, float y3, float z3,
                                  float r, float g, float b, float a) {

        // Every face uses the same upward normal.
        float nx = 0f, ny = 1f, nz = 0f;

        // QUADS mode groups every four consecutive vertices into one quad, so the corners must be
        // emitted in perimeter order. One cube is 6 × 4 = 24 vertices, and one fireball is 72.
        buffer.addVertex(mat, x0, y0, z0).setColor(r, g, b, a).setNormal(pose, nx, ny, nz);
        buffer.addVertex(mat, x1, y1, z1).setColor(r, g, b, a).setNormal(pose, nx, ny, nz);
        buffer.addVertex(mat, x2, y2, z2).setColor(r, g, b, a).setNormal(pose, nx, ny, nz);
        buffer.addVertex(mat, x3, y3, z3).setColor(r, g, b, a).setNormal(pose, nx, ny, nz);
    }
}
