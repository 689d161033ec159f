/*
 * Defines a recipe that matches a single item against one ingredient and yields a fluid stack
 * instead of an item. The vanilla item-result methods return ItemStack.EMPTY, so the fluid is only
 * reachable through getResult, which hands out a copy on each call.
 */
package net.priderio.createdefensive.recipe.type;

import net.priderio.createdefensive.recipe.DefensiveRecipes;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * An item melts into a fluid. The result is a fluid, so there is no item result.
 */
public class MeltingRecipe implements Recipe<SingleRecipeInput> {
    private final Ingredient ingredient;
    private final FluidStack result;

    public MeltingRecipe(Ingredient ingredient, FluidStack result) {
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override
    public boolean matches(SingleRecipeInput input, Level level) {
        return ingredient.test(input.item());
    }

    @Override
    public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // No grid is involved, so any size passes.
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return ItemStack.EMPTY;
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        // Holds only the one item ingredient; Ingredient.EMPTY is the list's default value, not an
        // element.
        return NonNullList.of(Ingredient.EMPTY, ingredient);
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return DefensiveRecipes.MELTING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return DefensiveRecipes.MELTING_TYPE.get();
    }

    public Ingredient getIngredient() {
        return ingredient;
    }

    public FluidStack getResult() {
        // A copy, so a caller that drains or adds to the returned stack leaves the recipe's stored
        // amount unchanged.
        return result.copy();
    }
}
