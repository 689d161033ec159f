/*
 * Wires the mod's content into the client when the mod event bus fires its registration events.
 * Each entity type is paired with a renderer factory, and the oxygen furnace menu with its screen.
 * Every particle type in the mod's particle register gets a smoke provider. Every BaseFluidType
 * found in the fluid type registry gets client extensions that read their look from that type. The
 * handlers share no state.
 */
package net.priderio.createdefensive.event;

import java.util.List;

import net.priderio.createdefensive.entity.DefensiveEntities;
import net.priderio.createdefensive.entity.client.*;
import net.priderio.createdefensive.fluid.BaseFluidType;
import net.priderio.createdefensive.particle.DefensiveParticles;
import net.priderio.createdefensive.screen.DefensiveMenuTypes;
import net.priderio.createdefensive.screen.OxygenFurnaceScreen;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SmokeParticle;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.joml.Vector3f;

/**
 * Client-only registrations on the mod bus: renderers, the furnace screen, particle providers and the
 * look of the molten fluids.
 */
@EventBusSubscriber(modid = "createdefensive", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DefensiveClientEvents {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() resolves each registered holder, so this event relies on entity registration
        // having already run; the types serve only as keys, and each renderer is built later
        // through its constructor reference.
        event.registerEntityRenderer(DefensiveEntities.BLACK_SMOKE_CLOUD.get(), BlackSmokeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.BLUE_SMOKE_CLOUD.get(), BlueSmokeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.BROWN_SMOKE_CLOUD.get(), BrownSmokeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.CYAN_SMOKE_CLOUD.get(), CyanSmokeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.GRAY_SMOKE_CLOUD.get(), GraySmokeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.GREEN_SMOKE_CLOUD.get(), GreenSmokeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.LIGHT_BLUE_SMOKE_CLOUD.get(), LightBlueSmokeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.LIGHT_GRAY_SMOKE_CLOUD.get(), LightGraySmokeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.LIME_SMOKE_CLOUD.get(), LimeSmokeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.MAGENTA_SMOKE_CLOUD.get(), MagentaSmokeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.ORANGE_SMOKE_CLOUD.get(), OrangeSmokeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.PINK_SMOKE_CLOUD.get(), PinkSmokeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.PURPLE_SMOKE_CLOUD.get(), PurpleSmokeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.RED_SMOKE_CLOUD.get(), RedSmokeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.WHITE_SMOKE_CLOUD.get(), WhiteSmokeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.YELLOW_SMOKE_CLOUD.get(), YellowSmokeCloudRenderer::new);
        // The nuke smoke cloud gets its own renderer class rather than a coloured-smoke one,
        // although that entity, like the coloured clouds, reports itself invisible.
        event.registerEntityRenderer(DefensiveEntities.NUKE_SMOKE_CLOUD.get(), NukeCloudRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.NUKE_VISUALS.get(), NuclearExplosionRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.PRIMED_HIGH_EXPLOSIVE.get(), PrimedHighExplosiveRenderer::new);
        // The explosion and the radiation cloud show themselves only through other entities and particles.
        event.registerEntityRenderer(DefensiveEntities.NUCLEAR_EXPLOSION.get(), NoopRenderer::new);
        event.registerEntityRenderer(DefensiveEntities.RADIATION_CLOUD.get(), NoopRenderer::new);
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Binds the menu type to the screen constructor, so the client builds an
        // OxygenFurnaceScreen whenever a menu of this type is opened for it.
        event.register(DefensiveMenuTypes.OXYGEN_FURNACE_MENU.get(), OxygenFurnaceScreen::new);
    }

    /**
     * Every mod particle is drawn as smoke; its sprites come from its particle definition.
     */
    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // Walking the register's entries means a newly added particle needs no line here. Each
        // entry is cast to SimpleParticleType, so the register must hold only that type or the
        // cast throws; all eighteen entries declared there come from its register helper, which
        // builds SimpleParticleType.
        DefensiveParticles.PARTICLE_TYPES.getEntries().forEach(particle ->
                event.registerSpriteSet((SimpleParticleType) particle.get(), SmokeParticle.Provider::new));
    }

    /**
     * The twelve molten metals are the mod's BaseFluidTypes; each carries its own textures and colours.
     */
    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        // Scanning the whole fluid type registry and keeping only BaseFluidType instances picks up
        // every molten fluid without naming any, and leaves vanilla and other fluid types alone;
        // only types already in the registry when this event runs are found.
        List<BaseFluidType> moltenFluids = NeoForgeRegistries.FLUID_TYPES.stream()
                .filter(BaseFluidType.class::isInstance).map(BaseFluidType.class::cast).toList();
        for (BaseFluidType type : moltenFluids) {
            // Each anonymous extension captures its own loop variable, so every fluid reads its
            // textures, tint and fog from its own BaseFluidType.
            event.registerFluidType(new IClientFluidTypeExtensions() {
                @Override
                public ResourceLocation getStillTexture() {
                    return type.getStillTexture();
                }

                @Override
                public ResourceLocation getFlowingTexture() {
                    return type.getFlowingTexture();
                }

                @Override
                public ResourceLocation getOverlayTexture() {
                    return type.getOverlayTexture();
                }

                @Override
                public int getTintColor() {
                    return type.getTintColor();
                }

                @Override
                public Vector3f modifyFogColor(Camera camera, float partialTick, ClientLevel level, int renderDistance, float darkenWorldAmount, Vector3f fluidFogColor) {
                    // The camera, partial tick, level and incoming fluidFogColor are all ignored,
                    // so the fog seen from inside the fluid is the type's fixed colour wherever
                    // the camera is.
                    return type.getFogColor();
                }
            }, type);
        }
    }
}
