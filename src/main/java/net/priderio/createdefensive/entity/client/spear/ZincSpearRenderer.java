/*
 * Draws the zinc spear projectile on the client. The constructor builds one ZincSpearModel from
 * the ZINC_SPEAR_LAYER part. Each m_7392_ call turns the PoseStack by the entity's two smoothed
 * angles, draws that model with the texture m_5478_ gives, then passes on to EntityRenderer.
 */
package net.priderio.createdefensive.entity.client.spear;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.priderio.createdefensive.entity.custom.spear.ZincSpear;
import net.priderio.createdefensive.entity.model.DefensiveModelLayers;
import net.priderio.createdefensive.entity.model.spear.ZincSpearModel;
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
public class ZincSpearRenderer extends EntityRenderer<ZincSpear> {

    /**
     * This renderer uses only this texture: m_5478_ returns it for any spear, and m_7392_ reads it
     * only through m_5478_.
     */
    public static final ResourceLocation SPEAR_LOCATION = new ResourceLocation("createdefensive", "textures/entity/projectiles/zinc_spear.png");
    private final ZincSpearModel model;

    public ZincSpearRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // The model is built once per renderer and reused for every spear that renderer draws.
        this.model = new ZincSpearModel(pContext.m_174023_(DefensiveModelLayers.ZINC_SPEAR_LAYER));
    }

    /**
     * Does the actual rendering
     * @param pEntity Zinc Spear to be rendered
     * @param pEntityYaw Y-rotation of the entity
     * @param pPartialTicks partial ticks for rotation smoothing
     * @param pMatrixStack Matrix to apply rotation to the entity
     * @param pBuffer Buffer source for the model renderer
     * @param pPackedLight packed light levels for lighting
     */
    @Override
    public void m_7392_(ZincSpear pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // The two rotations and the model draw sit between this call and m_85849_ on the same
        // stack, so the pair must stay matched.
        pMatrixStack.m_85836_();
        // The blended angle from f_19859_ and m_146908_() at pPartialTicks is shifted by -90
        // before it is used, so a blended 0 becomes -90.
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_()) - 90.0F));
        // This rotation is applied after the first one, so it turns within the frame the first one
        // set; swapping the two lines changes the final pose.
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_()) + 90.0F));
        VertexConsumer vertexConsumer = ItemRenderer.m_115222_(pBuffer, this.model.m_103119_(this.m_5478_(pEntity)), false, pEntity.isFoil());
        this.model.m_7695_(pMatrixStack, vertexConsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pMatrixStack.m_85849_();
        // The base call runs after m_85849_, outside the rotated section.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    public ResourceLocation m_5478_(ZincSpear pEntity) {
        return SPEAR_LOCATION;
    }
}
