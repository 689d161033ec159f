/*
 * Builds DamageSource objects for the mod's two custom damage types. It looks their keys up in the
 * level's damage type registry on every call.
 */
package net.priderio.createdefensive.damage;

import net.priderio.createdefensive.CreateDefensive;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;

/**
 * The damage types are data: data/createdefensive/damage_type/<name>.json.
 */
public class DefensiveDamageSources {
    /**
     * The keys only name the types; holders are fetched for each call from the level's registries.
     */
    private static final ResourceKey<DamageType> SHOCKWAVE = key("shockwave");
    private static final ResourceKey<DamageType> MUSTARD_POISONING = key("mustard_poisoning");

    public static DamageSource shockwave(ServerLevel level) {
        return source(level, SHOCKWAVE);
    }

    public static DamageSource mustardPoisoning(ServerLevel level) {
        return source(level, MUSTARD_POISONING);
    }

    private static DamageSource source(ServerLevel level, ResourceKey<DamageType> type) {
        // Both OrThrow lookups throw if the damage type registry or the named entry is missing,
        // for example when its JSON is absent.
        return new DamageSource(level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(type));
    }

    private static ResourceKey<DamageType> key(String name) {
        // Ids are createdefensive:shockwave and createdefensive:mustard_poisoning, matching the
        // JSON file names.
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath(CreateDefensive.MOD_ID, name));
    }
}
