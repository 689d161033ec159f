/*
 * Draws the aluminum throwing star projectile on the client. One AluminumThrowingStarModel is
 * built from the ALUMINUM_THROWING_STAR_LAYER part. Each m_7392_ call rotates the PoseStack by the
 * entity's two angles, blended by pPartialTicks, draws that model with the texture from m_5478_,
 * and then calls the EntityRenderer base.
 */
package net.priderio.createdefensive.entity.client.throwingstar;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.priderio.createdefensive.entity.custom.throwingstar.AluminumThrowingStar;
import net.priderio.createdefensive.entity.model.DefensiveModelLayers;
import net.priderio.createdefensive.entity.model.throwingstar.AluminumThrowingStarModel;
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
public class AluminumThrowingStarRenderer extends EntityRenderer<AluminumThrowingStar> {

    /**
     * This is the only texture for every AluminumThrowingStar, reached through m_5478_.
     */
    public static final ResourceLocation THROWING_STAR_LOCATION = new ResourceLocation("createdefensive", "textures/entity/projectiles/aluminum_throwing_star.png");
    private final AluminumThrowingStarModel model;

    public AluminumThrowingStarRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // The model is created once in the constructor and shared by every star this renderer
        // draws.
        this.model = new AluminumThrowingStarModel(pContext.m_174023_(DefensiveModelLayers.ALUMINUM_THROWING_STAR_LAYER));
    }

    @Override
    public void m_7392_(AluminumThrowingStar pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Everything up to m_85849_ stays inside this pair on pMatrixStack.
        pMatrixStack.m_85836_();
        // The angle blended from f_19859_ toward m_146908_() is offset by -90, so a blended 30
        // gives -60.
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_()) - 90.0F));
        // The second angle comes from f_19860_ and m_146909_() and is offset by +90. It is applied
        // after the first rotation, and the order matters.
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_()) + 90.0F));
        // The buffer depends on the model's render type for the texture from m_5478_ and on this
        // entity's isFoil().
        VertexConsumer vertexConsumer = ItemRenderer.m_115222_(pBuffer, this.model.m_103119_(this.m_5478_(pEntity)), false, pEntity.isFoil());
        this.model.m_7695_(pMatrixStack, vertexConsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pMatrixStack.m_85849_();
        // The base renderer is called only after m_85849_.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    public ResourceLocation m_5478_(AluminumThrowingStar pEntity) {
        return THROWING_STAR_LOCATION;
    }
}
