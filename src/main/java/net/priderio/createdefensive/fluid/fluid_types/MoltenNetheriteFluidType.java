/*
 * Declares molten_netherite_fluid as a fluid type in the createdefensive namespace, using a
 * register owned by this class rather than a shared one. The holder is created during class
 * loading. The register must then be attached through register(IEventBus) so the supplier runs
 * when the fluid type registry is filled.
 */
package net.priderio.createdefensive.fluid.fluid_types;

import net.priderio.createdefensive.fluid.BaseFluidType;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.joml.Vector3f;

public class MoltenNetheriteFluidType {

    public static final ResourceLocation STILL_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_still");
    public static final ResourceLocation FLOWING_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");
    public static final ResourceLocation OVERLAY_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");

    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "createdefensive");

    public static final DeferredHolder<FluidType, FluidType> MOLTEN_NETHERITE_FLUID_TYPE = register("molten_netherite_fluid", FluidType.Properties.create().density(15).viscosity(5));


    private static DeferredHolder<FluidType, FluidType> register(String name, FluidType.Properties properties) {
        // The supplier runs only at registration, so the BaseFluidType is built late, while the
        // Properties object already exists from class load. Vector parts are 0–255 values divided
        // by 255, e.g. 134f / 255f ≈ 0.525.
        return FLUID_TYPES.register(name,
                () -> new BaseFluidType(STILL_RL, FLOWING_RL, OVERLAY_RL,
                        0xA1867B86,
                        new Vector3f(134f / 255f, 123f / 255f, 134f / 255f), properties));
    }

    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
