/*
 * Draws the steel blast furnace block alone, with the same tilt and scale as the oxygen furnace
 * drawing, for the steel blasting category.
 */
package net.priderio.createdefensive.compat.jei.animated_elements;

import com.simibubi.create.compat.jei.category.animations.AnimatedKinetics;

import net.priderio.createdefensive.block.DefensiveBlocks;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Only the block's default state is drawn, so no state changes appear in the drawing.
 */
public class AnimatedSteelBlastFurnace extends AnimatedKinetics {
    @Override
    public void draw(GuiGraphics graphics, int xOffset, int yOffset) {
        graphics.pose().pushPose();
        // A z of 200 lifts the block above the recipe background; the push and pop keep this
        // translation from reaching later drawing.
        graphics.pose().translate(xOffset, yOffset, 200);
        blockElement(DefensiveBlocks.STEEL_BLAST_FURNACE.get().defaultBlockState())
                .rotateBlock(22.5, 22.5, 0)
                .scale(23)
                .render(graphics);
        graphics.pose().popPose();
    }
}
