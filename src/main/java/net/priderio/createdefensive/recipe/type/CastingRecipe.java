/*
 * Defines a recipe that matches when a fluid passes a FluidIngredient and an item passes the
 * catalyst ingredient, and produces a copy of a fixed item stack. The serializer and type come
 * from the holders in DefensiveRecipes, and the getters expose each part to code outside the
 * recipe.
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
 * A fluid poured over a catalyst item (the mould) sets into the result; fluidAmount is how much it uses.
 */
public class CastingRecipe implements Recipe<FluidItemInput> {
    private final FluidIngredient ingredient;
    private final Ingredient catalyst;
    private final ItemStack result;
    /**
     * Not read by matches; it is only carried and returned by getFluidAmount, so checking that the
     * tank holds this much is left to whoever runs the recipe.
     */
    private final int fluidAmount;

    public CastingRecipe(FluidIngredient ingredient, Ingredient catalyst, ItemStack result, int fluidAmount) {
        this.ingredient = ingredient;
        this.catalyst = catalyst;
        this.result = result;
        this.fluidAmount = fluidAmount;
    }

    @Override
    public boolean matches(FluidItemInput input, Level level) {
        return ingredient.test(input.fluid()) && catalyst.test(input.item());
    }

    @Override
    public ItemStack assemble(FluidItemInput input, HolderLookup.Provider registries) {
        return getResult();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // No crafting grid is involved, so every size is accepted.
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return getResult();
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        // NonNullList.of takes the default element first, so this list holds only the catalyst;
        // the fluid ingredient has no Ingredient form and is left out.
        return NonNullList.of(Ingredient.EMPTY, catalyst);
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return DefensiveRecipes.CASTING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return DefensiveRecipes.CASTING_TYPE.get();
    }

    public FluidIngredient getIngredient() {
        return ingredient;
    }

    public Ingredient getCatalyst() {
        return catalyst;
    }

    public ItemStack getResult() {
        return result.copy();
    }

    public int getFluidAmount() {
        return fluidAmount;
    }
}
