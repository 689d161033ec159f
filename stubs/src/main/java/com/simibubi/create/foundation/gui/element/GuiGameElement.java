// Stand-in for Create's GuiGameElement: places a block in a GUI. The host draws nothing, so rendering only
// applies and undoes the element's transform.
package com.simibubi.create.foundation.gui.element;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Quaternionf;

public class GuiGameElement {
    public static GuiRenderBuilder of(BlockState state) {
        return new GuiRenderBuilder(state);
    }

    public static class GuiRenderBuilder {
        private double x;
        private double y;
        private double z;
        private double xRot;
        private double yRot;
        private double zRot;
        private double scale = 1;

        /**
         * This stub drops the state, while Create's builder keeps it in order to render the block
         * model.
         */
        GuiRenderBuilder(BlockState state) {
        }

        public GuiRenderBuilder atLocal(double x, double y, double z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public GuiRenderBuilder rotateBlock(double xRot, double yRot, double zRot) {
            this.xRot = xRot;
            this.yRot = yRot;
            this.zRot = zRot;
            return this;
        }

        public GuiRenderBuilder scale(double scale) {
            this.scale = scale;
            return this;
        }

        public void render(GuiGraphics graphics) {
            graphics.pose().pushPose();
            graphics.pose().scale((float) scale, (float) scale, (float) scale);
            graphics.pose().translate(x, y, z);
            graphics.pose().mulPose(new Quaternionf().rotationXYZ((float) Math.toRadians(xRot), (float) Math.toRadians(yRot), (float) Math.toRadians(zRot)));
            graphics.pose().popPose();
        }
    }
}
