// Stand-in for JEI's IRecipeSlotsView: only the members this project calls.
package mezz.jei.api.gui.ingredient;

import java.util.List;

public interface IRecipeSlotsView {
    List<IRecipeSlotView> getSlotViews();
}
