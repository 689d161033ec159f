/*
 * A recipe input that carries a single fluid and no item slots: size reports zero and every slot
 * lookup returns the empty stack.
 */
package net.priderio.createdefensive.recipe.custom;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.level.material.Fluid;

public record ReactorFluidInput(Fluid fluid) implements RecipeInput {

    @Override
    public ItemStack getItem(int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public int size() {
        return 0;
    }
}
