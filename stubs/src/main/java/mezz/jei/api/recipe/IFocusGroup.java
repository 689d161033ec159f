// Stand-in for JEI's IFocusGroup: only the members this project calls.
package mezz.jei.api.recipe;

import mezz.jei.api.ingredients.IIngredientType;

import java.util.stream.Stream;

public interface IFocusGroup {
    <T> Stream<IFocus<T>> getFocuses(IIngredientType<T> ingredientType);
}
