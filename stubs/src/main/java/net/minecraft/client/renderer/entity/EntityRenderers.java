// Stand-in for Minecraft's EntityRenderers: the registered renderer providers; building them fails for any
// entity type left without one, as the game does.
package net.minecraft.client.renderer.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import java.util.HashMap;
import java.util.Map;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    static {
        // Arrows, items and pigs get a renderer that draws nothing here, while the game registers
        // a dedicated renderer for each.
        register(EntityType.ARROW, NoopRenderer::new);
        register(EntityType.ITEM, NoopRenderer::new);
        register(EntityType.PIG, NoopRenderer::new);
        register(EntityType.TNT, TntRenderer::new);
    }

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static Map<EntityType<?>, EntityRenderer<?>> createEntityRenderers(EntityRendererProvider.Context context) {
        Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
        PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            if (type != EntityType.PLAYER && !renderers.containsKey(type)) {
                throw new IllegalStateException("No renderer registered for " + BuiltInRegistries.ENTITY_TYPE.getKey(type));
            }
        }
        return renderers;
    }
}
