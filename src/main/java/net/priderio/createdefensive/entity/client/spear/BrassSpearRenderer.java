/*
 * Draws a BrassSpear on the client with a BrassSpearModel built once from BRASS_SPEAR_LAYER. Each
 * m_7392_ call rotates the PoseStack by two angles read from the entity, gets a buffer for
 * SPEAR_LOCATION and draws the model into it. It then hands off to the base m_7392_.
 */
package net.priderio.createdefensive.entity.client.spear;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.priderio.createdefensive.entity.custom.spear.BrassSpear;
import net.priderio.createdefensive.entity.model.DefensiveModelLayers;
import net.priderio.createdefensive.entity.model.spear.BrassSpearModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// Renders the thrown spear projectile with its own model.
@OnlyIn(Dist.CLIENT)
public class BrassSpearRenderer extends EntityRenderer<BrassSpear>
{
    // The spear model drawn by this renderer.
    private final BrassSpearModel model;

    // Texture used for every brass spear.
    public static final ResourceLocation SPEAR_LOCATION = new ResourceLocation("createdefensive",
            "textures/entity/projectiles/brass_spear.png");

    public BrassSpearRenderer(EntityRendererProvider.Context pContext)
    {
        super(pContext);

        // We use our own custom model instead of the default model.
        this.model = new BrassSpearModel(pContext.m_174023_(DefensiveModelLayers.BRASS_SPEAR_LAYER));
    }

    @Override
    public void m_7392_(BrassSpear pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight)
    {
        // m_85836_ and m_85849_ bracket both rotations and the model draw, so these transforms sit
        // inside the pair.
        pMatrixStack.m_85836_();
        // The angle is Mth.m_14179_ over pPartialTicks, f_19859_ and m_146908_(), minus 90,
        // applied on Axis.f_252436_.
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_()) - 90.0F));
        // The second angle uses f_19860_ and m_146909_() plus 90 on Axis.f_252403_. Swapping this
        // with the line above changes the result, because each rotation acts in the frame of the
        // one before.
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_()) + 90.0F));
        VertexConsumer vertexconsumer = ItemRenderer.m_115222_(pBuffer, this.model.m_103119_(m_5478_(pEntity)), false, pEntity.isFoil());
        // Drawn with pPackedLight, OverlayTexture.f_118083_ and all four colour factors at 1.0.
        this.model.m_7695_(pMatrixStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pMatrixStack.m_85849_();
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    // Returns the location of the entity's texture.
    @Override
    public ResourceLocation m_5478_(BrassSpear pEntity)
    {
        return SPEAR_LOCATION;
    }
}
