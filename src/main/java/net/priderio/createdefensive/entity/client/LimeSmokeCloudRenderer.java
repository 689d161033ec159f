/*
 * Client renderer for the lime smoke cloud entity. It keeps no state and gives every cloud the
 * same texture path from the minecraft namespace.
 */
package net.priderio.createdefensive.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.priderio.createdefensive.entity.custom.cloud.LimeSmokeCloud;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LimeSmokeCloudRenderer extends EntityRenderer<LimeSmokeCloud> {
    /**
     * One context parameter, passed straight up, so it fits the EntityRendererProvider shape.
     */
    public LimeSmokeCloudRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public ResourceLocation getTextureLocation(LimeSmokeCloud limeSmokeCloud) {
        return ResourceLocation.fromNamespaceAndPath("minecraft", "textures/misc/transparent.png");
    }

    /**
     * Has no body, so calling this overload draws nothing.
     */
    public void render(LimeSmokeCloudRenderer pEntity, float pEntityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
    }
}
