// Stand-in for JEI's IRecipeRegistration: only the members this project calls.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;

import java.util.List;

public interface IRecipeRegistration {
    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
}
