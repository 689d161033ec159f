/*
 * Gives the yellow smoke cloud entity a client-side renderer that adds no drawing of its own. The
 * constructor only hands its context to EntityRenderer, and the texture lookup gives back one
 * fixed path in the vanilla namespace for any entity.
 */
package net.priderio.createdefensive.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.priderio.createdefensive.entity.custom.cloud.YellowSmokeCloud;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class YellowSmokeCloudRenderer extends EntityRenderer<YellowSmokeCloud> {

    public YellowSmokeCloudRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(YellowSmokeCloud entity) {
        // The entity is never inspected, so every yellow cloud maps to the same location, formed
        // from the explicit "minecraft" namespace and a textures/misc path.
        return ResourceLocation.fromNamespaceAndPath("minecraft", "textures/misc/transparent.png");
    }

    public void render(YellowSmokeCloudRenderer entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
    }
}
