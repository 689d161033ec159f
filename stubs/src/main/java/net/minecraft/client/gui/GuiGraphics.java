// Stand-in for Minecraft's GuiGraphics: the drawing calls screens and JEI widgets make. This host has no
// screen to draw on, so only the pose stack is real.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    public void blit(ResourceLocation atlasLocation, int x, int y, int uOffset, int vOffset, int width, int height) {
    }

    public void renderItem(ItemStack stack, int x, int y) {
    }
}
