// Stand-in for Minecraft's EntityRendererProvider: makes a renderer for an entity type.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        public Context(EntityRenderDispatcher entityRenderDispatcher) {
        }
    }
}
