/*
 * A recipe input backed by a list of item stacks, where each slot index maps directly to the same
 * list index.
 */
package net.priderio.createdefensive.recipe.custom;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public class SteelBlastingRecipeInput implements RecipeInput {
    private final NonNullList<ItemStack> items;

    public SteelBlastingRecipeInput(NonNullList<ItemStack> items) {
        this.items = items;
    }

    @Override
    public ItemStack getItem(int index) {
        // An index outside the list throws from NonNullList.get rather than returning an empty
        // stack.
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }
}
