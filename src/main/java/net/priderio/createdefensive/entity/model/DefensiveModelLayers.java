/*
 * Holds model layer locations in the createdefensive namespace, each using layer name "main", as
 * keys for looking up entity model definitions.
 */
package net.priderio.createdefensive.entity.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class DefensiveModelLayers {
    public static final ModelLayerLocation SPEAR_LAYER =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("createdefensive", "spear_layer"), "main");

    public static final ModelLayerLocation THROWING_STAR_LAYER =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("createdefensive", "throwing_star_layer"), "main");
}
