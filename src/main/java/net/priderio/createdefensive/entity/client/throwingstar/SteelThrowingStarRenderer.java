/*
 * Client renderer for SteelThrowingStar. The model comes once from a registered layer. Each frame
 * m_7392_ rotates a pushed pose by two tick-interpolated angles, draws the model with the texture
 * from m_5478_, pops, and then calls the base renderer.
 */
package net.priderio.createdefensive.entity.client.throwingstar;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.priderio.createdefensive.entity.custom.throwingstar.SteelThrowingStar;
import net.priderio.createdefensive.entity.model.DefensiveModelLayers;
import net.priderio.createdefensive.entity.model.throwingstar.SteelThrowingStarModel;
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
public class SteelThrowingStarRenderer extends EntityRenderer<SteelThrowingStar> {

    public static final ResourceLocation THROWING_STAR_LOCATION =
            new ResourceLocation("createdefensive", "textures/entity/projectiles/steel_throwing_star.png");

    private final SteelThrowingStarModel model;

    public SteelThrowingStarRenderer(final EntityRendererProvider.Context pContext) {
        super(pContext);
        // Built once from STEEL_THROWING_STAR_LAYER, and every star drawn shares it.
        this.model = new SteelThrowingStarModel(pContext.m_174023_(DefensiveModelLayers.STEEL_THROWING_STAR_LAYER));
    }

    @Override
    public void m_7392_(SteelThrowingStar pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Paired with the pop below. Left unpaired, the rotations would leak into later drawing on
        // this PoseStack.
        pMatrixStack.m_85836_();
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_()) - 90.0F));
        // f_19860_ is blended toward m_146909_ by pPartialTicks, plus 90. For example, 0.25
        // between 0 and 40 gives 10, so the turn is 100 degrees.
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_()) + 90.0F));
        // The model makes the render type from this texture, and pEntity.isFoil() sets the foil
        // handling.
        VertexConsumer vertexconsumer = ItemRenderer.m_115222_(pBuffer, this.model.m_103119_(this.m_5478_(pEntity)), false, pEntity.isFoil());
        this.model.m_7695_(pMatrixStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pMatrixStack.m_85849_();
        // Runs after the pop, in the caller's unrotated pose.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    public ResourceLocation m_5478_(SteelThrowingStar pEntity) {
        return THROWING_STAR_LOCATION;
    }
}
