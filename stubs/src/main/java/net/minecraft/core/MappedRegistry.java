// Stand-in for Minecraft's MappedRegistry: ordered maps from ids to holders, with tags.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class MappedRegistry<T> implements DefaultedRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        // This registry can be added to at any time; Minecraft throws once a registry is frozen.
        if (byLocation.containsKey(key.location())) {
            throw new IllegalStateException("Adding duplicate key '" + key + "' to registry");
        }
        Holder.Reference<T> holder = new Holder.Reference<>(key, value);
        byLocation.put(key.location(), holder);
        byValue.put(value, holder);
        return holder;
    }

    /** Puts the given entries in a tag; the host's own data calls this in place of tag files. */
    @SafeVarargs
    public final void bindTag(TagKey<T> tag, T... values) {
        for (T value : values) {
            byValue.get(value).tags.add(tag);
        }
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * Unknown ids give null even for registries typed as defaulted, which in Minecraft return
     * their default entry instead.
     */
    @Nullable
    @Override
    public T get(@Nullable ResourceLocation name) {
        Holder.Reference<T> holder = name == null ? null : byLocation.get(name);
        return holder == null ? null : holder.value();
    }

    /**
     * Unknown values give null; Minecraft's defaulted registries give the default id.
     */
    @Nullable
    @Override
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    @Override
    public boolean containsKey(ResourceLocation name) {
        return byLocation.containsKey(name);
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return Optional.ofNullable(byLocation.get(key.location()));
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    @Override
    public Stream<T> stream() {
        return byLocation.values().stream().map(Holder.Reference::value);
    }

    @Override
    public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
        List<Holder<T>> members = new ArrayList<>();
        byLocation.values().stream().filter(h -> h.is(tag)).forEach(members::add);
        return members;
    }

    @Override
    public Iterator<T> iterator() {
        return stream().iterator();
    }
}
