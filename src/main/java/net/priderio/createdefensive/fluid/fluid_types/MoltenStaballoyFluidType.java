/*
 * Defines molten_staballoy_fluid as a fluid type. Static setup queues one entry. Once
 * register(IEventBus) attaches the register to the bus, the supplier builds a BaseFluidType from
 * the shared texture locations, this fluid's colours and its properties.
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

public class MoltenStaballoyFluidType {

    public static final ResourceLocation STILL_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_still");
    public static final ResourceLocation FLOWING_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");
    public static final ResourceLocation OVERLAY_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");

    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "createdefensive");

    public static final DeferredHolder<FluidType, FluidType> MOLTEN_STABALLOY_FLUID_TYPE = register("molten_staballoy_fluid", FluidType.Properties.create().density(15).viscosity(5));

    /**
     * Construction sits inside a supplier so it runs at registry time rather than at class load.
     * Colour parts are bytes divided by 255, e.g. 167f / 255f ≈ 0.655.
     */
    private static DeferredHolder<FluidType, FluidType> register(String name, FluidType.Properties properties) {
        return FLUID_TYPES.register(name,
                () -> new BaseFluidType(STILL_RL, FLOWING_RL, OVERLAY_RL,
                        0xA1A7B6A1,
                        new Vector3f(167f / 255f, 182f / 255f, 161f / 255f), properties));
    }

    /**
     * Calling this triggers class loading first, so the entry is queued before the register joins
     * the bus.
     */
    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
