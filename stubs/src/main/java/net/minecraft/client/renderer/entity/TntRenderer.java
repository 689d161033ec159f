// Stand-in for Minecraft's TntRenderer: draws the primed block as a unit cube from the block atlas, as the
// real one draws the primed block state, whatever getTextureLocation answers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.PrimedTnt;

import org.joml.Matrix4f;

public class TntRenderer extends EntityRenderer<PrimedTnt> {
    private static final ResourceLocation BLOCK_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
    private static final float[][] CORNERS = {
            {0, 0, 0}, {1, 0, 0}, {1, 0, 1}, {0, 0, 1}, {0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0},
            {0, 0, 0}, {0, 1, 0}, {1, 1, 0}, {1, 0, 0}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}, {0, 1, 1},
            {0, 0, 0}, {0, 0, 1}, {0, 1, 1}, {0, 1, 0}, {1, 0, 0}, {1, 1, 0}, {1, 1, 1}, {1, 0, 1}};

    public TntRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(PrimedTnt entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        VertexConsumer consumer = buffer.getBuffer(RenderType.entityCutout(BLOCK_ATLAS));
        Matrix4f pose = poseStack.last().pose();
        for (float[] c : CORNERS) {
            // Every vertex gets UV 0,0, full white and an upward normal here, while the game draws
            // the TNT block model and makes it swell and flash as the fuse runs down.
            consumer.addVertex(pose, c[0] - 0.5F, c[1], c[2] - 0.5F).setColor(255, 255, 255, 255).setUv(0, 0).setLight(packedLight).setNormal(0, 1, 0);
        }
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(PrimedTnt entity) {
        return BLOCK_ATLAS;
    }
}
