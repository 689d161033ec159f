/*
 * Draws IronArrowEntity projectiles through ArrowRenderer and supplies just their texture.
 */
package net.priderio.createdefensive.entity.client.arrow;

import net.priderio.createdefensive.entity.custom.arrow.IronArrowEntity;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class IronArrowRenderer extends ArrowRenderer<IronArrowEntity> {
    public IronArrowRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public ResourceLocation m_5478_(IronArrowEntity pEntity) {
        return new ResourceLocation("createdefensive","textures/entity/projectiles/iron_arrow.png");
    }
}
