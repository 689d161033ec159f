/*
 * Client screen for the oxygen furnace menu whose background is the mod's furnace texture, drawn
 * from its top-left corner at the screen's left and top position.
 */
package net.priderio.createdefensive.screen;

import net.priderio.createdefensive.CreateDefensive;
import net.priderio.createdefensive.screen.menu.OxygenFurnaceMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class OxygenFurnaceScreen extends AbstractContainerScreen<OxygenFurnaceMenu> {
    private static final ResourceLocation GUI_TEXTURE = ResourceLocation.fromNamespaceAndPath(CreateDefensive.MOD_ID, "textures/gui/oxygen_furnace_gui.png");

    public OxygenFurnaceScreen(OxygenFurnaceMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // imageWidth and imageHeight keep AbstractContainerScreen's defaults of 176 by 166, which
        // cover the menu's slot layout, and this blit overload reads the texture as 256 by 256.
        guiGraphics.blit(GUI_TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }
}
