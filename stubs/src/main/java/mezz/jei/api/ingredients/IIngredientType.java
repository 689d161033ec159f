// Stand-in for JEI's IIngredientType: a kind of ingredient (items, fluids).
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
