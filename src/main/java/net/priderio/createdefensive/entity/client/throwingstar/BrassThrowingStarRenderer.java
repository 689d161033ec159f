/*
 * Draws the brass throwing star projectile on the client. A BrassThrowingStarModel is built once
 * from BRASS_THROWING_STAR_LAYER. m_7392_ rotates the PoseStack by two partial-tick angles, draws
 * the model into a buffer picked from the texture m_5478_ returns and the entity's isFoil(), and
 * then defers to EntityRenderer.
 */
package net.priderio.createdefensive.entity.client.throwingstar;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.priderio.createdefensive.entity.custom.throwingstar.BrassThrowingStar;
import net.priderio.createdefensive.entity.model.DefensiveModelLayers;
import net.priderio.createdefensive.entity.model.throwingstar.BrassThrowingStarModel;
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
public class BrassThrowingStarRenderer extends EntityRenderer<BrassThrowingStar> {

    /**
     * This is the fixed texture; m_5478_ ignores its argument and always returns it.
     */
    public static final ResourceLocation THROWING_STAR_LOCATION = new ResourceLocation("createdefensive", "textures/entity/projectiles/brass_throwing_star.png");
    private final BrassThrowingStarModel model;

    public BrassThrowingStarRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // The model is baked once from the context and reused for each draw.
        this.model = new BrassThrowingStarModel(pContext.m_174023_(DefensiveModelLayers.BRASS_THROWING_STAR_LAYER));
    }

    @Override
    public void m_7392_(BrassThrowingStar pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // This call opens the section that m_85849_ closes, holding both rotations and the draw.
        pMatrixStack.m_85836_();
        // The first angle is blended from f_19859_ and m_146908_() and then has 90 subtracted, so
        // a blended 90 becomes 0.
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_()) - 90.0F));
        // The second angle uses f_19860_ and m_146909_() plus 90. It follows the first rotation,
        // so swapping the two lines changes the result.
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_()) + 90.0F));
        VertexConsumer vertexConsumer = ItemRenderer.m_115222_(pBuffer, this.model.m_103119_(this.m_5478_(pEntity)), false, pEntity.isFoil());
        // The model is drawn with the packed light as passed in and all four trailing factors at
        // 1.0.
        this.model.m_7695_(pMatrixStack, vertexConsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pMatrixStack.m_85849_();
        // The base call runs after the section closes.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    public ResourceLocation m_5478_(BrassThrowingStar pEntity) {
        return THROWING_STAR_LOCATION;
    }
}
