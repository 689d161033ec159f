/*
 * Draws PlatinumArrowEntity projectiles via ArrowRenderer, with the texture as the sole override.
 */
package net.priderio.createdefensive.entity.client.arrow;

import net.priderio.createdefensive.entity.custom.arrow.PlatinumArrowEntity;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class PlatinumArrowRenderer extends ArrowRenderer<PlatinumArrowEntity> {
    public PlatinumArrowRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public ResourceLocation m_5478_(PlatinumArrowEntity pEntity) {
        return new ResourceLocation("createdefensive","textures/entity/projectiles/platinum_arrow.png");
    }
}
