package net.priderio.createdefensive.recipe.custom;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * One item and one fluid. Only the item counts as a slot, so an empty item makes the input empty and no
 * recipe is looked up for it.
 */
public record FluidItemInput(ItemStack item, FluidStack fluid) implements RecipeInput {

    @Override
    public ItemStack getItem(int index) {
        return item;
    }

    @Override
    public int size() {
        return 1;
    }
}
