/*
 * Supplies the molten_pig_iron_fluid fluid type through a register of its own. Class loading
 * creates the holder, and register(IEventBus) attaches the register. The supplier then builds a
 * BaseFluidType from the three texture locations, a tint integer, a colour vector and the given
 * properties.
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

public class MoltenPigIronFluidType {

    public static final ResourceLocation STILL_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_still");
    public static final ResourceLocation FLOWING_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");
    /**
     * Points at the flowing texture path, so the three locations name only two textures.
     */
    public static final ResourceLocation OVERLAY_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");

    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "createdefensive");

    public static final DeferredHolder<FluidType, FluidType> MOLTEN_PIG_IRON_FLUID_TYPE = register("molten_pig_iron_fluid", FluidType.Properties.create().density(15).viscosity(5));

    private static DeferredHolder<FluidType, FluidType> register(String name, FluidType.Properties properties) {
        return FLUID_TYPES.register(name,
                () -> new BaseFluidType(STILL_RL, FLOWING_RL, OVERLAY_RL,
                        0xA1D3C1BB,
                        new Vector3f(211f / 255f, 193f / 255f, 187f / 255f), properties));
    }

    /**
     * Calling this first triggers class initialisation, so the entry is queued before the register
     * joins the bus, as DeferredRegister requires.
     */
    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
