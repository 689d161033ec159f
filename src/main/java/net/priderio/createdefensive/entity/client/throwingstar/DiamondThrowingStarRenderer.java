/*
 * Draws the diamond throwing star projectile on the client. A DiamondThrowingStarModel is made
 * once from DIAMOND_THROWING_STAR_LAYER. m_7392_ rotates the PoseStack by the entity's two angles,
 * smoothed with pPartialTicks, renders that model using the texture m_5478_ returns, and then
 * calls the EntityRenderer base method.
 */
package net.priderio.createdefensive.entity.client.throwingstar;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.priderio.createdefensive.entity.custom.throwingstar.DiamondThrowingStar;
import net.priderio.createdefensive.entity.model.DefensiveModelLayers;
import net.priderio.createdefensive.entity.model.throwingstar.DiamondThrowingStarModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DiamondThrowingStarRenderer extends EntityRenderer<DiamondThrowingStar> {

    /**
     * This is the one texture for all DiamondThrowingStar entities; m_5478_ returns it whatever
     * entity is passed.
     */
    public static final ResourceLocation THROWING_STAR_LOCATION = new ResourceLocation("createdefensive", "textures/entity/projectiles/diamond_throwing_star.png");
    private final DiamondThrowingStarModel model;

    public DiamondThrowingStarRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // The model is baked once from the context layer and reused for every star.
        this.model = new DiamondThrowingStarModel(pContext.m_174023_(DefensiveModelLayers.DIAMOND_THROWING_STAR_LAYER));
    }

    @Override
    public void m_7392_(DiamondThrowingStar pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Both rotations and the draw happen before m_85849_ on this same stack.
        pMatrixStack.m_85836_();
        // The blended angle from f_19859_ and m_146908_() is lowered by 90, so a blended 100
        // becomes 10.
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_()) - 90.0F));
        // The second angle, from f_19860_ and m_146909_(), is raised by 90. Because it comes after
        // the first rotation, swapping the two lines gives a different pose.
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_()) + 90.0F));
        VertexConsumer vertexConsumer = ItemRenderer.m_115222_(pBuffer, this.model.m_103119_(this.m_5478_(pEntity)), false, pEntity.isFoil());
        // All four trailing factors are 1.0, and the light is passed through unchanged.
        this.model.m_7695_(pMatrixStack, vertexConsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pMatrixStack.m_85849_();
        // The base renderer runs after m_85849_.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    public ResourceLocation m_5478_(DiamondThrowingStar pEntity) {
        return THROWING_STAR_LOCATION;
    }
}
