// Stand-in for JEI's IIngredientTypeWithSubtypes: an ingredient kind with a base (Item, Fluid).
package mezz.jei.api.ingredients;

public interface IIngredientTypeWithSubtypes<B, I> extends IIngredientType<I> {
}
