/*
 * Registers molten_steel_fluid as a fluid type in the createdefensive namespace. The class holds
 * its own DeferredRegister with one queued entry. register(IEventBus) hooks it onto the bus, and
 * the registry event then runs the supplier that builds the BaseFluidType.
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

public class MoltenSteelFluidType {

    public static final ResourceLocation STILL_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_still");
    public static final ResourceLocation FLOWING_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");
    public static final ResourceLocation OVERLAY_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");

    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "createdefensive");

    /**
     * Density 15 and viscosity 5 match the other molten fluids in this package.
     */
    public static final DeferredHolder<FluidType, FluidType> MOLTEN_STEEL_FLUID_TYPE = register("molten_steel_fluid", FluidType.Properties.create().density(15).viscosity(5));

    /**
     * All three vector parts are 206f / 255f ≈ 0.808. Construction waits in the supplier until
     * registry time.
     */
    private static DeferredHolder<FluidType, FluidType> register(String name, FluidType.Properties properties) {
        return FLUID_TYPES.register(name,
                () -> new BaseFluidType(STILL_RL, FLOWING_RL, OVERLAY_RL,
                        0xA1CECECE,
                        new Vector3f(206f / 255f, 206f / 255f, 206f / 255f), properties));
    }

    /**
     * Without this call the entry is never registered.
     */
    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
