/*
 * Registers every entity type the mod uses through one helper, so all of them share the MISC
 * category and a 1 by 1 block hitbox. Besides the nuclear explosion, its visuals entity and the
 * radiation cloud, it holds a nuke smoke cloud and a primed high explosive that reuses vanilla
 * PrimedTnt. It also holds sixteen coloured smoke cloud types.
 */
package net.priderio.createdefensive.entity;

import net.priderio.createdefensive.CreateDefensive;
import net.priderio.createdefensive.entity.custom.NuclearExplosionEntity;
import net.priderio.createdefensive.entity.custom.NukeVisualsEntity;
import net.priderio.createdefensive.entity.custom.cloud.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.PrimedTnt;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DefensiveEntities {
    /**
     * Attached to the mod bus in CreateDefensive; the holders below resolve only after the entity
     * type registry event has fired.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, CreateDefensive.MOD_ID);

    public static final DeferredHolder<EntityType<?>, EntityType<NuclearExplosionEntity>> NUCLEAR_EXPLOSION = register("nuclear_explosion", NuclearExplosionEntity::new);
    public static final DeferredHolder<EntityType<?>, EntityType<NukeVisualsEntity>> NUKE_VISUALS = register("nuke_visuals", NukeVisualsEntity::new);
    public static final DeferredHolder<EntityType<?>, EntityType<RadiationCloudEntity>> RADIATION_CLOUD = register("radiation_cloud", RadiationCloudEntity::new);
    public static final DeferredHolder<EntityType<?>, EntityType<NukeSmokeCloud>> NUKE_SMOKE_CLOUD = register("nuke_smoke_cloud", NukeSmokeCloud::new);
    /**
     * Uses vanilla PrimedTnt as the entity class under this mod's own type id. It is therefore a
     * separate entity type with primed TNT behaviour, and it takes its 1 by 1 hitbox from the
     * helper rather than the vanilla TNT size.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<PrimedTnt>> PRIMED_HIGH_EXPLOSIVE = register("primed_high_explosive", PrimedTnt::new);

    /**
     * Each colour gets its own type and class, so the colour is chosen by which type is spawned.
     * GraySmokeCloud, for instance, keeps its radius in synced entity data, with a default of 3.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BlackSmokeCloud>> BLACK_SMOKE_CLOUD = register("black_smoke_cloud", BlackSmokeCloud::new);
    public static final DeferredHolder<EntityType<?>, EntityType<BlueSmokeCloud>> BLUE_SMOKE_CLOUD = register("blue_smoke_cloud", BlueSmokeCloud::new);
    public static final DeferredHolder<EntityType<?>, EntityType<BrownSmokeCloud>> BROWN_SMOKE_CLOUD = register("brown_smoke_cloud", BrownSmokeCloud::new);
    public static final DeferredHolder<EntityType<?>, EntityType<CyanSmokeCloud>> CYAN_SMOKE_CLOUD = register("cyan_smoke_cloud", CyanSmokeCloud::new);
    public static final DeferredHolder<EntityType<?>, EntityType<GraySmokeCloud>> GRAY_SMOKE_CLOUD = register("gray_smoke_cloud", GraySmokeCloud::new);
    public static final DeferredHolder<EntityType<?>, EntityType<GreenSmokeCloud>> GREEN_SMOKE_CLOUD = register("green_smoke_cloud", GreenSmokeCloud::new);
    public static final DeferredHolder<EntityType<?>, EntityType<LightBlueSmokeCloud>> LIGHT_BLUE_SMOKE_CLOUD = register("light_blue_smoke_cloud", LightBlueSmokeCloud::new);
    public static final DeferredHolder<EntityType<?>, EntityType<LightGraySmokeCloud>> LIGHT_GRAY_SMOKE_CLOUD = register("light_gray_smoke_cloud", LightGraySmokeCloud::new);
    public static final DeferredHolder<EntityType<?>, EntityType<LimeSmokeCloud>> LIME_SMOKE_CLOUD = register("lime_smoke_cloud", LimeSmokeCloud::new);
    public static final DeferredHolder<EntityType<?>, EntityType<MagentaSmokeCloud>> MAGENTA_SMOKE_CLOUD = register("magenta_smoke_cloud", MagentaSmokeCloud::new);
    public static final DeferredHolder<EntityType<?>, EntityType<OrangeSmokeCloud>> ORANGE_SMOKE_CLOUD = register("orange_smoke_cloud", OrangeSmokeCloud::new);
    public static final DeferredHolder<EntityType<?>, EntityType<PinkSmokeCloud>> PINK_SMOKE_CLOUD = register("pink_smoke_cloud", PinkSmokeCloud::new);
    public static final DeferredHolder<EntityType<?>, EntityType<PurpleSmokeCloud>> PURPLE_SMOKE_CLOUD = register("purple_smoke_cloud", PurpleSmokeCloud::new);
    public static final DeferredHolder<EntityType<?>, EntityType<RedSmokeCloud>> RED_SMOKE_CLOUD = register("red_smoke_cloud", RedSmokeCloud::new);
    public static final DeferredHolder<EntityType<?>, EntityType<WhiteSmokeCloud>> WHITE_SMOKE_CLOUD = register("white_smoke_cloud", WhiteSmokeCloud::new);
    public static final DeferredHolder<EntityType<?>, EntityType<YellowSmokeCloud>> YELLOW_SMOKE_CLOUD = register("yellow_smoke_cloud", YellowSmokeCloud::new);

    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String name, EntityType.EntityFactory<T> factory) {
        // build(name) takes the bare path as the type's id string, and the factory must accept the
        // built type and a level. sized(1.0F, 1.0F) gives every type a width and height of one
        // block, whatever the entity is.
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.of(factory, MobCategory.MISC).sized(1.0F, 1.0F).build(name));
    }
}
