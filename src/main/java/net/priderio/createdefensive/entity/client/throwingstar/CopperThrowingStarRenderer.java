/*
 * Draws the copper throwing star projectile on the client. The constructor bakes a
 * CopperThrowingStarModel from COPPER_THROWING_STAR_LAYER. On each m_7392_ call the PoseStack is
 * turned by two angles blended with pPartialTicks, the model is drawn with the texture from
 * m_5478_, and control passes to EntityRenderer.
 */
package net.priderio.createdefensive.entity.client.throwingstar;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.priderio.createdefensive.entity.custom.throwingstar.CopperThrowingStar;
import net.priderio.createdefensive.entity.model.DefensiveModelLayers;
import net.priderio.createdefensive.entity.model.throwingstar.CopperThrowingStarModel;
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
public class CopperThrowingStarRenderer extends EntityRenderer<CopperThrowingStar> {

    /**
     * This is the sole texture for every CopperThrowingStar, which m_7392_ reads through m_5478_.
     */
    public static final ResourceLocation THROWING_STAR_LOCATION = new ResourceLocation("createdefensive", "textures/entity/projectiles/copper_throwing_star.png");
    private final CopperThrowingStarModel model;

    public CopperThrowingStarRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // The model is built once per renderer, not once per entity.
        this.model = new CopperThrowingStarModel(pContext.m_174023_(DefensiveModelLayers.COPPER_THROWING_STAR_LAYER));
    }

    @Override
    public void m_7392_(CopperThrowingStar pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // The rotations and the draw are enclosed between this call and m_85849_, and the two
        // calls must stay paired.
        pMatrixStack.m_85836_();
        // The first rotation uses the f_19859_ and m_146908_() blend minus 90; for example, a
        // blended 45 turns into -45.
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_()) - 90.0F));
        // The second rotation uses f_19860_ and m_146909_() plus 90 and is applied on top of the
        // first, so the order of these lines matters.
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_()) + 90.0F));
        // Whatever isFoil() reports for this entity goes into the buffer choice, along with the
        // model's render type for the texture.
        VertexConsumer vertexConsumer = ItemRenderer.m_115222_(pBuffer, this.model.m_103119_(this.m_5478_(pEntity)), false, pEntity.isFoil());
        this.model.m_7695_(pMatrixStack, vertexConsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pMatrixStack.m_85849_();
        // The base call is made outside the rotated section.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    public ResourceLocation m_5478_(CopperThrowingStar pEntity) {
        return THROWING_STAR_LOCATION;
    }
}
