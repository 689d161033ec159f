/*
 * Draws the iron throwing star projectile on the client. The constructor bakes an
 * IronThrowingStarModel from IRON_THROWING_STAR_LAYER. Each m_7392_ call turns the PoseStack by
 * two angles blended with pPartialTicks, renders the model with the texture from m_5478_, and then
 * passes control to EntityRenderer.
 */
package net.priderio.createdefensive.entity.client.throwingstar;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.priderio.createdefensive.entity.custom.throwingstar.IronThrowingStar;
import net.priderio.createdefensive.entity.model.DefensiveModelLayers;
import net.priderio.createdefensive.entity.model.throwingstar.IronThrowingStarModel;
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
public class IronThrowingStarRenderer extends EntityRenderer<IronThrowingStar> {

    /**
     * This is the only texture for every IronThrowingStar; m_7392_ reaches it through m_5478_.
     */
    public static final ResourceLocation THROWING_STAR_LOCATION = new ResourceLocation("createdefensive", "textures/entity/projectiles/iron_throwing_star.png");
    private final IronThrowingStarModel model;

    public IronThrowingStarRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // The model is built once per renderer and reused for every star it draws.
        this.model = new IronThrowingStarModel(pContext.m_174023_(DefensiveModelLayers.IRON_THROWING_STAR_LAYER));
    }

    @Override
    public void m_7392_(IronThrowingStar pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // The rotations and the draw stay between this call and m_85849_, so the pair must be kept
        // matched.
        pMatrixStack.m_85836_();
        // The angle blended from f_19859_ and m_146908_() is reduced by 90, so a blended 60 yields
        // -30.
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_()) - 90.0F));
        // The second angle, from f_19860_ and m_146909_() plus 90, is applied after the first, and
        // reordering the two lines changes the pose.
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_()) + 90.0F));
        // This entity's isFoil() feeds into the buffer that ItemRenderer.m_115222_ picks.
        VertexConsumer vertexConsumer = ItemRenderer.m_115222_(pBuffer, this.model.m_103119_(this.m_5478_(pEntity)), false, pEntity.isFoil());
        this.model.m_7695_(pMatrixStack, vertexConsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pMatrixStack.m_85849_();
        // The base call runs outside the rotated section.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    public ResourceLocation m_5478_(IronThrowingStar pEntity) {
        return THROWING_STAR_LOCATION;
    }
}
