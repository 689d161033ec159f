// Stand-in for Minecraft's BuiltInRegistries. Registry order is the order the loader fires RegisterEvent in.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
    public static final MappedRegistry<Registry<?>> REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<SoundEvent> SOUND_EVENT = create(Registries.SOUND_EVENT);
    /**
     * FLUID, BLOCK, ENTITY_TYPE and ITEM have no default entry here; Minecraft's give empty, air,
     * pig and air for unknown ids.
     */
    public static final DefaultedRegistry<Fluid> FLUID = create(Registries.FLUID);
    public static final Registry<MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT);
    public static final DefaultedRegistry<Block> BLOCK = create(Registries.BLOCK);
    public static final DefaultedRegistry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE);
    public static final DefaultedRegistry<Item> ITEM = create(Registries.ITEM);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = create(Registries.PARTICLE_TYPE);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<MenuType<?>> MENU = create(Registries.MENU);
    public static final Registry<RecipeType<?>> RECIPE_TYPE = create(Registries.RECIPE_TYPE);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = create(Registries.RECIPE_SERIALIZER);

    private BuiltInRegistries() {}

    /** Other built-in registries (NeoForge's) are created through this as well. */
    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> create(ResourceKey<? extends Registry<T>> key) {
        // Registries made here are never frozen; Minecraft freezes its built-in registries after
        // startup, and registering then throws.
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        REGISTRY.register((ResourceKey<Registry<?>>) (ResourceKey<?>) ResourceKey.create(REGISTRY.key(), key.location()), registry);
        return registry;
    }
}
