// Stand-in for Create's CreateRecipeCategory: only its shared slot background is used here.
package com.simibubi.create.compat.jei.category;

import com.simibubi.create.foundation.gui.AllGuiTextures;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;

public abstract class CreateRecipeCategory<T> implements IRecipeCategory<T> {
    public static IDrawable getRenderedSlot() {
        return new IDrawable() {
            public int getWidth() {
                return AllGuiTextures.JEI_SLOT.width;
            }

            public int getHeight() {
                return AllGuiTextures.JEI_SLOT.height;
            }

            public void draw(GuiGraphics graphics, int xOffset, int yOffset) {
                AllGuiTextures.JEI_SLOT.render(graphics, xOffset, yOffset);
            }
        };
    }
}
