// Stand-in for JEI's IRecipeSlotsView: only the members this project calls.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
