// Stand-in for Minecraft's Fluids, with the fluid types NeoForge gives them.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid() {
        private final FluidType type = type("empty", "block.minecraft.air");

        public FluidType getFluidType() {
            return type;
        }
    });
    /**
     * Only source fluids exist here; Minecraft also registers flowing_water and flowing_lava.
     */
    public static final FlowingFluid WATER = register("water", flowing("water"));
    public static final FlowingFluid LAVA = register("lava", flowing("lava"));

    private Fluids() {}

    private static FlowingFluid flowing(String name) {
        FluidType type = type(name, "block.minecraft." + name);
        return new FlowingFluid() {
            public FluidType getFluidType() {
                return type;
            }
        };
    }

    private static FluidType type(String name, String descriptionId) {
        return Registry.register(NeoForgeRegistries.FLUID_TYPES, ResourceLocation.withDefaultNamespace(name),
                new FluidType(FluidType.Properties.create().descriptionId(descriptionId)));
    }

    private static <T extends Fluid> T register(String name, T fluid) {
        return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(name), fluid);
    }
}
