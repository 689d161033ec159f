/*
 * Draws a platinum spear projectile on the client from its own model and one fixed texture. The
 * constructor builds the model once from the platinum spear layer. For each frame the render
 * method rotates the pose stack by the entity's two angles, gets a vertex consumer for the texture
 * and draws the model. It then hands off to the base renderer.
 */
package net.priderio.createdefensive.entity.client.spear;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.priderio.createdefensive.entity.custom.spear.PlatinumSpear;
import net.priderio.createdefensive.entity.model.DefensiveModelLayers;
import net.priderio.createdefensive.entity.model.spear.PlatinumSpearModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Forge keeps this class on the client distribution only, so server-side code must not reference
 * it.
 */
@OnlyIn(Dist.CLIENT)
public class PlatinumSpearRenderer extends EntityRenderer<PlatinumSpear> {
    /**
     * This single texture is shared by every platinum spear, since m_5478_ returns it whatever
     * entity is passed.
     */
    public static final ResourceLocation SPEAR_LOCATION = new ResourceLocation("createdefensive", "textures/entity/projectiles/platinum_spear.png");
    private final PlatinumSpearModel model;

    public PlatinumSpearRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // The model is built once per renderer from PLATINUM_SPEAR_LAYER and reused for every
        // spear drawn.
        this.model = new PlatinumSpearModel(pContext.m_174023_(DefensiveModelLayers.PLATINUM_SPEAR_LAYER));
    }

    @Override
    public void m_7392_(PlatinumSpear pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        pMatrixStack.m_85836_();
        // Each angle mixes a stored entity field with the matching getter using pPartialTicks,
        // then adds a fixed offset of -90 degrees here and +90 on the next line. Rotations do not
        // commute, so swapping these two lines changes the pose.
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_()) - 90.0F));
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_()) + 90.0F));
        // The render type comes from the model for SPEAR_LOCATION, and isFoil() decides whether
        // the foil variant of the buffer is used.
        VertexConsumer vertexconsumer = ItemRenderer.m_115222_(pBuffer, this.model.m_103119_(this.m_5478_(pEntity)), false, pEntity.isFoil());
        // The four 1.0F values are the colour and alpha factors, so the texture is drawn without
        // tint.
        this.model.m_7695_(pMatrixStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // This pairs with m_85836_ above and runs before the super call, so the spear's rotations
        // stay out of whatever the base renderer draws.
        pMatrixStack.m_85849_();
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    public ResourceLocation m_5478_(PlatinumSpear pEntity) {
        return SPEAR_LOCATION;
    }
}
