/*
 * Registers molten_sodium_fluid as a fluid type for createdefensive. Loading the class creates the
 * register and the holder, and register(IEventBus) then links the register to the bus. The
 * registry event runs the supplier that builds a BaseFluidType from the texture paths, a tint
 * integer, a colour vector and the density and viscosity settings.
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

public class MoltenSodiumFluidType {

    public static final ResourceLocation STILL_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_still");
    public static final ResourceLocation FLOWING_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");
    public static final ResourceLocation OVERLAY_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");

    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "createdefensive");

    /**
     * The holder resolves to the fluid type only after registration, and the supplier captures the
     * Properties built here. Vector parts are bytes divided by 255, e.g. 225f / 255f ≈ 0.882.
     */
    public static final DeferredHolder<FluidType, FluidType> MOLTEN_SODIUM_FLUID_TYPE = register("molten_sodium_fluid", FluidType.Properties.create().density(15).viscosity(5));

    private static DeferredHolder<FluidType, FluidType> register(String name, FluidType.Properties properties) {
        return FLUID_TYPES.register(name,
                () -> new BaseFluidType(STILL_RL, FLOWING_RL, OVERLAY_RL,
                        0xA1E1E45C,
                        new Vector3f(225f / 255f, 228f / 255f, 98f / 255f), properties));
    }

    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
