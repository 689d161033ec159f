// Stand-in for JEI's IRecipeSlotView: only the members this project calls.
package mezz.jei.api.gui.ingredient;

import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.RecipeIngredientRole;

import java.util.stream.Stream;

public interface IRecipeSlotView {
    RecipeIngredientRole getRole();

    Stream<ITypedIngredient<?>> getAllIngredients();
}
