/*
 * Draws the electrum throwing star projectile on the client. The constructor bakes an
 * ElectrumThrowingStarModel from ELECTRUM_THROWING_STAR_LAYER. Each m_7392_ call turns the
 * PoseStack by two angles blended by pPartialTicks, draws the model with the texture from m_5478_,
 * and hands off to EntityRenderer.
 */
package net.priderio.createdefensive.entity.client.throwingstar;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.priderio.createdefensive.entity.custom.throwingstar.ElectrumThrowingStar;
import net.priderio.createdefensive.entity.model.DefensiveModelLayers;
import net.priderio.createdefensive.entity.model.throwingstar.ElectrumThrowingStarModel;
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
public class ElectrumThrowingStarRenderer extends EntityRenderer<ElectrumThrowingStar> {

    /**
     * This is the single texture for every ElectrumThrowingStar, and m_7392_ uses it only through
     * m_5478_.
     */
    public static final ResourceLocation THROWING_STAR_LOCATION = new ResourceLocation("createdefensive", "textures/entity/projectiles/electrum_throwing_star.png");
    private final ElectrumThrowingStarModel model;

    public ElectrumThrowingStarRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // The model is created once per renderer and shared by every draw.
        this.model = new ElectrumThrowingStarModel(pContext.m_174023_(DefensiveModelLayers.ELECTRUM_THROWING_STAR_LAYER));
    }

    @Override
    public void m_7392_(ElectrumThrowingStar pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // This call opens the section that m_85849_ closes around the rotations and the draw, so
        // keep the two balanced.
        pMatrixStack.m_85836_();
        // The first angle blends f_19859_ and m_146908_() and then subtracts 90, so a blended 180
        // gives 90.
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_()) - 90.0F));
        // The second angle blends f_19860_ and m_146909_() and adds 90. It is applied after the
        // first, so the two lines cannot be swapped without changing the result.
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_()) + 90.0F));
        // The entity's isFoil() helps decide which buffer the model writes into.
        VertexConsumer vertexConsumer = ItemRenderer.m_115222_(pBuffer, this.model.m_103119_(this.m_5478_(pEntity)), false, pEntity.isFoil());
        this.model.m_7695_(pMatrixStack, vertexConsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pMatrixStack.m_85849_();
        // The base call runs outside the rotated section.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    public ResourceLocation m_5478_(ElectrumThrowingStar pEntity) {
        return THROWING_STAR_LOCATION;
    }
}
