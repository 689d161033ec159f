// Stand-in for JEI's IPlaceable: something placed at a position in a recipe layout.
package mezz.jei.api.gui.placement;

public interface IPlaceable<THIS extends IPlaceable<THIS>> {
    THIS setPosition(int x, int y);
}
