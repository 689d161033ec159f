// Stand-in for Minecraft's FlowingFluid: a fluid that has a source and flows (water, lava).
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
}
