// Stand-in for Minecraft's RegistryAccess: the built-in registries plus those loaded from data (damage types).
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

import java.util.Map;
import java.util.Optional;

public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    /** Data registries are looked up first, then the built-in ones. */
    @SuppressWarnings("unchecked")
    static RegistryAccess of(Map<ResourceKey<?>, Registry<?>> dataRegistries) {
        return new RegistryAccess() {
            public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
                Registry<?> found = dataRegistries.get(key);
                return Optional.ofNullable((Registry<E>) (found != null ? found : BuiltInRegistries.REGISTRY.get(key.location())));
            }
        };
    }
}
