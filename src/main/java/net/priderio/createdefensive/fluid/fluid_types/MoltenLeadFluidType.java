/*
 * Defines and registers one fluid type, molten_lead_fluid, under the createdefensive namespace.
 * Loading the class builds the register and queues the entry. register(IEventBus) then attaches
 * the register to the mod event bus, and the bus later calls the supplier that builds a
 * BaseFluidType from the shared texture paths, a tint integer and a colour vector.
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

public class MoltenLeadFluidType {

    public static final ResourceLocation STILL_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_still");
    public static final ResourceLocation FLOWING_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");
    public static final ResourceLocation OVERLAY_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");

    /**
     * Kept above MOLTEN_LEAD_FLUID_TYPE because static fields initialise top to bottom. If it were
     * moved below, that field's register call would see null here and throw.
     */
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "createdefensive");

    public static final DeferredHolder<FluidType, FluidType> MOLTEN_LEAD_FLUID_TYPE = register("molten_lead_fluid", FluidType.Properties.create().density(15).viscosity(5));

    private static DeferredHolder<FluidType, FluidType> register(String name, FluidType.Properties properties) {
        return FLUID_TYPES.register(name,
                () -> new BaseFluidType(STILL_RL, FLOWING_RL, OVERLAY_RL,
                        0xA1646072,
                        new Vector3f(100f / 255f, 96f / 255f, 114f / 255f), properties));
    }

    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
