package net.priderio.createdefensive.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.TntRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.PrimedTnt;

/**
 * Reuses the inherited TNT renderer unchanged. Because TntRenderer is typed on PrimedTnt, the
 * texture override must accept PrimedTnt rather than a narrower entity type.
 */
public class PrimedHighExplosiveRenderer extends TntRenderer {
    public PrimedHighExplosiveRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }
    /**
     * Points at the mod's own high-explosive projectile texture under the createdefensive
     * namespace instead of the inherited location.
     */
    @Override
    public ResourceLocation getTextureLocation(PrimedTnt pEntity) {
        return ResourceLocation
                .fromNamespaceAndPath("createdefensive", "textures/entity/projectiles/high_explosive.png");
    }
}
