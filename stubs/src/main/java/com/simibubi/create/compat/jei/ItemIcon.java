// Stand-in for Create's ItemIcon: a JEI category icon showing an item, made when first drawn.
package com.simibubi.create.compat.jei;

import mezz.jei.api.gui.drawable.IDrawable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

import java.util.function.Supplier;

public class ItemIcon implements IDrawable {
    private final Supplier<ItemStack> supplier;
    private ItemStack stack;

    public ItemIcon(Supplier<ItemStack> stack) {
        this.supplier = stack;
    }

    public ItemStack getStack() {
        if (stack == null) {
            stack = supplier.get();
        }
        return stack;
    }

    @Override
    public int getWidth() {
        return 18;
    }

    @Override
    public int getHeight() {
        return 18;
    }

    @Override
    public void draw(GuiGraphics graphics, int xOffset, int yOffset) {
        graphics.renderItem(getStack(), xOffset + 1, yOffset + 1);
    }
}
