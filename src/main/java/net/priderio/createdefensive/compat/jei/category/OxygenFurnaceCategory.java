/*
 * Shows oxygen furnace recipes in JEI as a fluid input, an item catalyst and an item result, with
 * an arrow and an animated furnace drawn between them. JEI calls setRecipe once per recipe holder
 * to place the slots, then calls draw on every frame to paint the arrow and animation over the
 * blank background. The fluid slot appears only when the recipe's fluid ingredient lists at least
 * one stack. That slot always reports 250 mB, whatever amount the recipe's fluid stacks carry. The
 * single animated furnace instance is shared by every recipe this category draws.
 */
package net.priderio.createdefensive.compat.jei.category;

import com.simibubi.create.compat.jei.ItemIcon;
import com.simibubi.create.compat.jei.category.CreateRecipeCategory;
import com.simibubi.create.foundation.gui.AllGuiTextures;

import javax.annotation.ParametersAreNonnullByDefault;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.priderio.createdefensive.block.DefensiveBlocks;
import net.priderio.createdefensive.compat.jei.animated_elements.AnimatedOxygenFurnace;
import net.priderio.createdefensive.recipe.type.OxygenFurnaceRecipe;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.neoforge.fluids.FluidStack;

@ParametersAreNonnullByDefault
public class OxygenFurnaceCategory implements IRecipeCategory<RecipeHolder<OxygenFurnaceRecipe>> {
    /**
     * RecipeHolder.class is a raw class, so castClass gives it the generic type RecipeType.create
     * needs.
     */
    public static final RecipeType<RecipeHolder<OxygenFurnaceRecipe>> RECIPE_TYPE = RecipeType.create("createdefensive", "oxygen_furnace", castClass(RecipeHolder.class));
    /**
     * An unchecked cast that returns the same Class object; erasure means nothing is checked at
     * runtime.
     */
    private static <T> Class<T> castClass(Class<?> cls) {
        return (Class<T>) cls;
    }

    private final IDrawable background;
    private final IDrawable icon;
    private final AnimatedOxygenFurnace oxygenFurnace = new AnimatedOxygenFurnace();

    public OxygenFurnaceCategory(IGuiHelper guiHelper) {
        // A blank 170 by 60 drawable; the slot positions and the drawn elements all sit inside it.
        this.background = guiHelper.createBlankDrawable(170, 60);
        // The icon is built from a supplier that makes a fresh stack of the oxygen furnace block
        // item.
        this.icon = new ItemIcon(() -> new ItemStack(DefensiveBlocks.OXYGEN_FURNACE.get()));
    }

    @Override
    public RecipeType<RecipeHolder<OxygenFurnaceRecipe>> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("createdefensive.recipe.oxygen_furnace");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<OxygenFurnaceRecipe> recipeHolder, IFocusGroup focuses) {
        OxygenFurnaceRecipe recipe = recipeHolder.value();

        FluidStack[] fluidStacks = recipe.getFluidIngredient().getStacks();
        // With no fluid stacks, the fluid slot is skipped and only the catalyst and output slots
        // appear.
        if (fluidStacks.length > 0) {
            // The copy keeps setAmount from changing the stack inside the recipe's ingredient.
            FluidStack renderedFluidStack = fluidStacks[0].copy();
            renderedFluidStack.setAmount(250);

            builder.addSlot(RecipeIngredientRole.INPUT, 15, 12)
                    .setBackground(CreateRecipeCategory.getRenderedSlot(), -1, -1)
                    .addFluidStack(renderedFluidStack.getFluid())
                    .addRichTooltipCallback((recipeSlotView, tooltip) -> {
                        // Clearing drops JEI's default lines, so the tooltip shows only the fluid
                        // name and the fixed 250 mB line.
                        tooltip.clear();
                        tooltip.add(renderedFluidStack.getHoverName());
                        tooltip.add(Component.literal(renderedFluidStack.getAmount() + " mB").withStyle(ChatFormatting.GRAY));
                    });
        }
        // The item ingredient is given the catalyst role rather than the input role, in the second
        // row below the fluid slot.
        builder.addSlot(RecipeIngredientRole.CATALYST, 15, 30)
                .setBackground(CreateRecipeCategory.getRenderedSlot(), -1, -1)
                .addIngredients(recipe.getIngredient());

        ItemStack renderedItemStack = recipe.getResult();
        builder.addSlot(RecipeIngredientRole.OUTPUT, 130, 20)
                .setBackground(CreateRecipeCategory.getRenderedSlot(), -1, -1)
                .addItemStack(renderedItemStack);
    }

    @Override
    public void draw(RecipeHolder<OxygenFurnaceRecipe> recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics gui, double mouseX, double mouseY) {
        // The arrow sits at x 80, between the input column at x 15 and the output at x 130, and
        // the furnace animation is drawn beneath it.
        AllGuiTextures.JEI_ARROW.render(gui, 80, 22);
        this.oxygenFurnace.draw(gui, 48, 35);
    }
}
