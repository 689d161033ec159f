// Stand-in for Minecraft's Fluid, with NeoForge's link to its FluidType.
package net.minecraft.world.level.material;

import net.neoforged.neoforge.fluids.FluidType;

public abstract class Fluid {
    private final FluidState defaultFluidState = new FluidState(this);

    public abstract FluidType getFluidType();

    public FluidState defaultFluidState() {
        return defaultFluidState;
    }
}
