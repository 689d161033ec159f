/*
 * Defines the oxygen furnace recipe: an item matched by one ingredient and a fluid matched by a
 * FluidIngredient turn into a copy of a fixed result stack. Both parts of the FluidItemInput must
 * pass for a match. The recipe stores no fluid amount; the furnace applies its 250 mB per craft
 * itself, which the tests show as 1000 mB of water falling by 250 each time.
 */
package net.priderio.createdefensive.recipe.type;

import net.priderio.createdefensive.recipe.DefensiveRecipes;
import net.priderio.createdefensive.recipe.custom.FluidItemInput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;

/**
 * An item and a fluid in the oxygen furnace become the result item. The furnace itself takes the 250 mB.
 */
public class OxygenFurnaceRecipe implements Recipe<FluidItemInput> {
    /**
     * Tested against FluidItemInput.fluid(); which fluid is in the tank decides which recipe
     * matches, as with water giving gold and lava giving obsidian in the tests.
     */
    private final FluidIngredient fluidIngredient;
    private final Ingredient ingredient;
    private final ItemStack result;

    public OxygenFurnaceRecipe(FluidIngredient fluidIngredient, Ingredient ingredient, ItemStack result) {
        this.fluidIngredient = fluidIngredient;
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override
    public boolean matches(FluidItemInput input, Level level) {
        return ingredient.test(input.item()) && fluidIngredient.test(input.fluid());
    }

    @Override
    public ItemStack assemble(FluidItemInput input, HolderLookup.Provider registries) {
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
        // A one-element list with the item ingredient only, since the fluid ingredient is not an
        // Ingredient.
        return NonNullList.of(Ingredient.EMPTY, ingredient);
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return DefensiveRecipes.OXYGEN_FURNACE_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return DefensiveRecipes.OXYGEN_FURNACE_TYPE.get();
    }

    public FluidIngredient getFluidIngredient() {
        return fluidIngredient;
    }

    public Ingredient getIngredient() {
        return ingredient;
    }

    /**
     * A copy: the furnace puts this stack in its output slot and grows it later.
     */
    public ItemStack getResult() {
        return result.copy();
    }
}
