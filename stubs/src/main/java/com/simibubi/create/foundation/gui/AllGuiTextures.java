// Stand-in for Create's AllGuiTextures: regions of Create's GUI sheets that widgets draw.
package com.simibubi.create.foundation.gui;

import com.simibubi.create.Create;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public enum AllGuiTextures {
    JEI_SLOT("jei/widgets", 0, 0, 18, 18),
    JEI_ARROW("jei/widgets", 19, 10, 42, 10);

    public final ResourceLocation location;
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;

    AllGuiTextures(String sheet, int startX, int startY, int width, int height) {
        this.location = ResourceLocation.fromNamespaceAndPath(Create.ID, "textures/gui/" + sheet + ".png");
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
    }

    public void render(GuiGraphics graphics, int x, int y) {
        graphics.blit(location, x, y, startX, startY, width, height);
    }
}
