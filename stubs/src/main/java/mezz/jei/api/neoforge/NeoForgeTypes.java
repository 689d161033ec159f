// Stand-in for JEI's NeoForgeTypes: only the members this project calls.
package mezz.jei.api.neoforge;

import mezz.jei.api.ingredients.IIngredientTypeWithSubtypes;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

public final class NeoForgeTypes {
    public static final IIngredientTypeWithSubtypes<Fluid, FluidStack> FLUID_STACK = new IIngredientTypeWithSubtypes<>() {
    };

    private NeoForgeTypes() {
    }
}
