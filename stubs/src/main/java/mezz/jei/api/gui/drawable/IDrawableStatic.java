// Stand-in for JEI's IDrawableStatic: a drawable that can also be drawn partly masked.
package mezz.jei.api.gui.drawable;

import net.minecraft.client.gui.GuiGraphics;

public interface IDrawableStatic extends IDrawable {
    // The host draws nothing, so masking is not modelled.
    default void draw(GuiGraphics guiGraphics, int xOffset, int yOffset, int maskTop, int maskBottom, int maskLeft, int maskRight) {
        draw(guiGraphics, xOffset, yOffset);
    }
}
