/*
 * Registers molten_nickel_fluid as a fluid type for createdefensive, using the same texture paths
 * as the other molten fluids here and differing only in name and colours. Static initialisation
 * queues the entry, and register(IEventBus) hooks the register onto the bus. After that, the
 * BaseFluidType is built at registry time.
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

public class MoltenNickelFluidType {

    public static final ResourceLocation STILL_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_still");
    public static final ResourceLocation FLOWING_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");
    public static final ResourceLocation OVERLAY_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");

    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "createdefensive");

    /**
     * Until the registry is filled this holder is only a key, so its get() must not run during
     * static setup. The density and viscosity set here are carried into the supplier.
     */
    public static final DeferredHolder<FluidType, FluidType> MOLTEN_NICKEL_FLUID_TYPE = register("molten_nickel_fluid", FluidType.Properties.create().density(15).viscosity(5));

    private static DeferredHolder<FluidType, FluidType> register(String name, FluidType.Properties properties) {
        return FLUID_TYPES.register(name,
                () -> new BaseFluidType(STILL_RL, FLOWING_RL, OVERLAY_RL,
                        0xA1EEEFC8,
                        new Vector3f(238f / 255f, 239f / 255f, 200f / 255f), properties));
    }

    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
