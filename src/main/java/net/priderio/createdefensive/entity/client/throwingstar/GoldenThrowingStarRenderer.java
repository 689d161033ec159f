/*
 * Draws the golden throwing star projectile on the client. A GoldenThrowingStarModel is built once
 * from GOLDEN_THROWING_STAR_LAYER. m_7392_ rotates the PoseStack by two angles smoothed with
 * pPartialTicks, draws the model into a buffer chosen from the texture m_5478_ returns and
 * isFoil(), and then calls the EntityRenderer base.
 */
package net.priderio.createdefensive.entity.client.throwingstar;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.priderio.createdefensive.entity.custom.throwingstar.GoldenThrowingStar;
import net.priderio.createdefensive.entity.model.DefensiveModelLayers;
import net.priderio.createdefensive.entity.model.throwingstar.GoldenThrowingStarModel;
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
public class GoldenThrowingStarRenderer extends EntityRenderer<GoldenThrowingStar> {

    /**
     * This is the fixed texture, returned by m_5478_ for any GoldenThrowingStar.
     */
    public static final ResourceLocation THROWING_STAR_LOCATION = new ResourceLocation("createdefensive", "textures/entity/projectiles/golden_throwing_star.png");
    private final GoldenThrowingStarModel model;

    public GoldenThrowingStarRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // The model is baked from the context once and reused for each star.
        this.model = new GoldenThrowingStarModel(pContext.m_174023_(DefensiveModelLayers.GOLDEN_THROWING_STAR_LAYER));
    }

    @Override
    public void m_7392_(GoldenThrowingStar pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Everything up to m_85849_ runs inside this section of pMatrixStack.
        pMatrixStack.m_85836_();
        // The blended f_19859_ and m_146908_() angle is shifted by -90, so a blended -90 becomes
        // -180.
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_()) - 90.0F));
        // The second angle, from f_19860_ and m_146909_(), is shifted by +90 and applied after the
        // first rotation, so the order of the two lines matters.
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_()) + 90.0F));
        VertexConsumer vertexConsumer = ItemRenderer.m_115222_(pBuffer, this.model.m_103119_(this.m_5478_(pEntity)), false, pEntity.isFoil());
        // The model is drawn with the incoming packed light and four factors of 1.0.
        this.model.m_7695_(pMatrixStack, vertexConsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pMatrixStack.m_85849_();
        // The base method is called only after m_85849_.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    public ResourceLocation m_5478_(GoldenThrowingStar pEntity) {
        return THROWING_STAR_LOCATION;
    }
}
