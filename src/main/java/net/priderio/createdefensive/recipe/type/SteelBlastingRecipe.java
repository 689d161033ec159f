/*
 * Defines a recipe with three item ingredients, tested against input slots 0, 1 and 2 in that
 * fixed order, that yields both an item stack and a fluid stack. Matching is positional: the same
 * three items in a different slot order do not match unless the ingredients also accept them
 * there. Both results are handed out as copies, and getIngredients lists the three ingredients in
 * slot order.
 */
package net.priderio.createdefensive.recipe.type;

import net.priderio.createdefensive.recipe.DefensiveRecipes;
import net.priderio.createdefensive.recipe.custom.SteelBlastingRecipeInput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Three items, each matched by its own ingredient in input slots 0 to 2, give an item and a fluid.
 */
public class SteelBlastingRecipe implements Recipe<SteelBlastingRecipeInput> {
    private final Ingredient ingredient1;
    private final Ingredient ingredient2;
    private final Ingredient ingredient3;
    private final ItemStack result;
    private final FluidStack fluidResult;

    public SteelBlastingRecipe(Ingredient ingredient1, Ingredient ingredient2, Ingredient ingredient3, ItemStack result, FluidStack fluidResult) {
        this.ingredient1 = ingredient1;
        this.ingredient2 = ingredient2;
        this.ingredient3 = ingredient3;
        this.result = result;
        this.fluidResult = fluidResult;
    }

    @Override
    public boolean matches(SteelBlastingRecipeInput input, Level level) {
        // Short-circuits, so slot 1 is only tested if slot 0 passed and slot 2 only if both did;
        // the input must answer getItem for indices 0 to 2.
        return ingredient1.test(input.getItem(0)) && ingredient2.test(input.getItem(1)) && ingredient3.test(input.getItem(2));
    }

    @Override
    public ItemStack assemble(SteelBlastingRecipeInput input, HolderLookup.Provider registries) {
        return getResult();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return getResult();
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        // Exactly three elements, ingredient1 to ingredient3 at indices 0 to 2 matching the input
        // slots; Ingredient.EMPTY is only the list's default.
        return NonNullList.of(Ingredient.EMPTY, ingredient1, ingredient2, ingredient3);
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return DefensiveRecipes.STEEL_BLASTING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return DefensiveRecipes.STEEL_BLASTING_TYPE.get();
    }

    public Ingredient getIngredient1() {
        return ingredient1;
    }

    public Ingredient getIngredient2() {
        return ingredient2;
    }

    public Ingredient getIngredient3() {
        return ingredient3;
    }

    public ItemStack getResult() {
        return result.copy();
    }

    public FluidStack getFluidResult() {
        // Copied like the item result, so a caller filling a tank from it cannot change the
        // recipe's stored fluid.
        return fluidResult.copy();
    }
}
