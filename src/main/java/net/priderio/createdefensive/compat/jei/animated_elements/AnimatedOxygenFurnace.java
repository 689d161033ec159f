package net.priderio.createdefensive.compat.jei.animated_elements;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.compat.jei.category.animations.AnimatedKinetics;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;

import net.priderio.createdefensive.block.DefensiveBlocks;
import net.minecraft.client.gui.GuiGraphics;

/**
 * The oxygen furnace standing on a lit blaze burner, the heat it needs.
 */
public class AnimatedOxygenFurnace extends AnimatedKinetics {
    @Override
    public void draw(GuiGraphics graphics, int xOffset, int yOffset) {
        int scale = 23;
        graphics.pose().pushPose();
        graphics.pose().translate(xOffset, yOffset, 200);
        blockElement(DefensiveBlocks.OXYGEN_FURNACE.get().defaultBlockState())
                .rotateBlock(22.5, 22.5, 0)
                .scale(scale)
                .render(graphics);
        // GUI y grows downwards, so one block lower puts the burner under the furnace.
        blockElement(AllBlocks.BLAZE_BURNER.get().defaultBlockState().setValue(BlazeBurnerBlock.HEAT_LEVEL, BlazeBurnerBlock.HeatLevel.KINDLED))
                .rotateBlock(22.5, 22.5, 0)
                .atLocal(0, 1, 0)
                .scale(scale)
                .render(graphics);
        graphics.pose().popPose();
    }
}
