/*
 * Registers molten_rose_gold_fluid as a fluid type for createdefensive. Its register is built and
 * its entry queued when the class loads. register(IEventBus) then attaches that register to the
 * bus, and the queued supplier creates a BaseFluidType with the common molten texture paths, a
 * tint integer and a colour vector.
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

public class MoltenRoseGoldFluidType {

    public static final ResourceLocation STILL_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_still");
    public static final ResourceLocation FLOWING_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");
    public static final ResourceLocation OVERLAY_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");

    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "createdefensive");

    public static final DeferredHolder<FluidType, FluidType> MOLTEN_ROSE_GOLD_FLUID_TYPE = register("molten_rose_gold_fluid", FluidType.Properties.create().density(15).viscosity(5));

    private static DeferredHolder<FluidType, FluidType> register(String name, FluidType.Properties properties) {
        // Red is written as 1f, which equals 255f / 255f. The other parts are byte values divided
        // by 255, e.g. 203f / 255f ≈ 0.796.
        return FLUID_TYPES.register(name,
                () -> new BaseFluidType(STILL_RL, FLOWING_RL, OVERLAY_RL,
                        0xA1FFCBF9,
                        new Vector3f(1f, 203f / 255f, 249f / 255f), properties));
    }

    /**
     * Without this call the queued entry is never registered.
     */
    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }

}
