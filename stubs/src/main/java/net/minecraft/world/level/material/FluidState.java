// Stand-in for Minecraft's FluidState: the fluid in a block space (no levels or falling in this host).
package net.minecraft.world.level.material;

public final class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public boolean isEmpty() {
        return fluid == Fluids.EMPTY;
    }
}
