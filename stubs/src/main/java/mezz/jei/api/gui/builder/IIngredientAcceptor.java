// Stand-in for JEI's IIngredientAcceptor: only the members this project calls.
package mezz.jei.api.gui.builder;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.neoforge.NeoForgeTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;

import java.util.List;

public interface IIngredientAcceptor<THIS extends IIngredientAcceptor<THIS>> {
    <I> THIS addIngredient(IIngredientType<I> ingredientType, I ingredient);

    default THIS addItemStack(ItemStack itemStack) {
        return addIngredient(VanillaTypes.ITEM_STACK, itemStack);
    }

    default THIS addItemStacks(List<ItemStack> itemStacks) {
        itemStacks.forEach(this::addItemStack);
        return self();
    }

    default THIS addIngredients(Ingredient ingredient) {
        return addItemStacks(List.of(ingredient.getItems()));
    }

    default THIS addFluidStack(Fluid fluid) {
        return addFluidStack(fluid, FluidType.BUCKET_VOLUME);
    }

    default THIS addFluidStack(Fluid fluid, long amount) {
        return addIngredient(NeoForgeTypes.FLUID_STACK, new FluidStack(fluid, (int) amount));
    }

    @SuppressWarnings("unchecked")
    private THIS self() {
        return (THIS) this;
    }
}
