package net.priderio.createdefensive.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.TntRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.PrimedTnt;

/**
 * Draws the primed block's cube with the mod's own texture: the inherited TNT renderer draws the
 * primed block state from the block atlas and never reads getTextureLocation. Because TntRenderer is
 * typed on PrimedTnt, the overrides must accept PrimedTnt rather than a narrower entity type.
 */
public class PrimedHighExplosiveRenderer extends TntRenderer {
    // Six faces of four corners each: bottom, top, north, south, west, east, with their normals.
    private static final float[][] CORNERS = {
            {0, 0, 0}, {1, 0, 0}, {1, 0, 1}, {0, 0, 1}, {0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0},
            {0, 0, 0}, {0, 1, 0}, {1, 1, 0}, {1, 0, 0}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}, {0, 1, 1},
            {0, 0, 0}, {0, 0, 1}, {0, 1, 1}, {0, 1, 0}, {1, 0, 0}, {1, 1, 0}, {1, 1, 1}, {1, 0, 1}};
    private static final float[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    public PrimedHighExplosiveRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public void render(PrimedTnt pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        VertexConsumer consumer = pBuffer.getBuffer(RenderType.entityCutout(getTextureLocation(pEntity)));
        PoseStack.Pose pose = pPoseStack.last();
        for (int i = 0; i < CORNERS.length; i++) {
            float[] c = CORNERS[i];
            float[] n = NORMALS[i / 4];
            consumer.addVertex(pose.pose(), c[0] - 0.5F, c[1], c[2] - 0.5F).setColor(255, 255, 255, 255)
                    .setUv(i % 4 == 1 || i % 4 == 2 ? 1 : 0, i % 4 >= 2 ? 1 : 0).setOverlay(OverlayTexture.NO_OVERLAY)
                    .setLight(pPackedLight).setNormal(pose, n[0], n[1], n[2]);
        }
    }

    /**
     * Points at the mod's own high-explosive projectile texture under the createdefensive
     * namespace instead of the inherited location.
     */
    @Override
    public ResourceLocation getTextureLocation(PrimedTnt pEntity) {
        return ResourceLocation
                .fromNamespaceAndPath("createdefensive", "textures/entity/projectiles/high_explosive.png");
    }
}
