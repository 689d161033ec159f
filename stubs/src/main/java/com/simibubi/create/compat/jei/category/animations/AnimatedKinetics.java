// Stand-in for Create's AnimatedKinetics: the base of the animated machines drawn in JEI categories.
package com.simibubi.create.compat.jei.category.animations;

import com.simibubi.create.foundation.gui.element.GuiGameElement;

import mezz.jei.api.gui.drawable.IDrawable;

import net.minecraft.world.level.block.state.BlockState;

public abstract class AnimatedKinetics implements IDrawable {
    public static GuiGameElement.GuiRenderBuilder blockElement(BlockState state) {
        return GuiGameElement.of(state);
    }

    @Override
    public int getWidth() {
        return 50;
    }

    @Override
    public int getHeight() {
        return 50;
    }
}
