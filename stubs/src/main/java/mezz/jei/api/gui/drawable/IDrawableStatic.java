// Stand-in for JEI's IDrawableStatic: a drawable that does not change, such as a blank one.
package mezz.jei.api.gui.drawable;

public interface IDrawableStatic extends IDrawable {
}
