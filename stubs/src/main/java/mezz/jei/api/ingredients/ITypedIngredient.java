// Stand-in for JEI's ITypedIngredient: an ingredient together with its kind.
package mezz.jei.api.ingredients;

public interface ITypedIngredient<T> {
    IIngredientType<T> getType();

    T getIngredient();
}
