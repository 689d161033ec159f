// Stand-in for JEI's IRecipeExtrasBuilder: only the members this project calls.
package mezz.jei.api.gui.widgets;

import mezz.jei.api.gui.placement.IPlaceable;

public interface IRecipeExtrasBuilder {
    IPlaceable<?> addRecipeArrow();
}
