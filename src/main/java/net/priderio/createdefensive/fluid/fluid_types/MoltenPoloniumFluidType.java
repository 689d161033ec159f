/*
 * Declares the molten_polonium_fluid fluid type and the register that carries it. The private
 * register method fills the holder field during class loading. The public register(IEventBus)
 * later links the register to the bus, so the BaseFluidType is created when fluid types are
 * registered.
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

public class MoltenPoloniumFluidType {

    public static final ResourceLocation STILL_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_still");
    public static final ResourceLocation FLOWING_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");
    public static final ResourceLocation OVERLAY_RL = ResourceLocation.fromNamespaceAndPath("createdefensive", "block/molten_metal_flow");

    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "createdefensive");

    /**
     * The final id is createdefensive:molten_polonium_fluid, from the register's namespace plus
     * this name. Registering the same name twice in this register throws.
     */
    public static final DeferredHolder<FluidType, FluidType> MOLTEN_POLONIUM_FLUID_TYPE = register("molten_polonium_fluid", FluidType.Properties.create().density(15).viscosity(5));

    private static DeferredHolder<FluidType, FluidType> register(String name, FluidType.Properties properties) {
        return FLUID_TYPES.register(name,
                () -> new BaseFluidType(STILL_RL, FLOWING_RL, OVERLAY_RL,
                        0xA181A193,
                        new Vector3f(129f / 255f, 161f / 255f, 147f / 255f), properties));
    }

    /**
     * Call exactly once: attaching the same register to a bus a second time throws.
     */
    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
