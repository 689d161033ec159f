/*
 * Shows steel blasting recipes in JEI as three item inputs in a row, feeding a fluid result and an
 * item result stacked in one output column. JEI calls setRecipe once per recipe holder to place
 * the five slots. It then calls draw on each frame to paint the arrow and a shared animated steel
 * blast furnace. The fluid output's tooltip replaces JEI's default lines with the fluid name and
 * the amount the recipe's fluid result holds.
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
import net.priderio.createdefensive.compat.jei.animated_elements.AnimatedSteelBlastFurnace;
import net.priderio.createdefensive.recipe.type.SteelBlastingRecipe;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.neoforge.fluids.FluidStack;

@ParametersAreNonnullByDefault
public class SteelBlastingCategory implements IRecipeCategory<RecipeHolder<SteelBlastingRecipe>> {
    /**
     * RecipeHolder.class is raw, so castClass supplies the generic class RecipeType.create
     * expects.
     */
    public static final RecipeType<RecipeHolder<SteelBlastingRecipe>> RECIPE_TYPE = RecipeType.create("createdefensive", "steel_blasting", castClass(RecipeHolder.class));
    /**
     * An unchecked cast that returns the same Class object; erasure means nothing is checked at
     * runtime.
     */
    private static <T> Class<T> castClass(Class<?> cls) {
        return (Class<T>) cls;
    }

    private final IDrawable background;
    private final IDrawable icon;
    /**
     * This one animation instance is reused by draw for every recipe in the category.
     */
    private final AnimatedSteelBlastFurnace steelBlastFurnace = new AnimatedSteelBlastFurnace();

    public SteelBlastingCategory(IGuiHelper guiHelper) {
        // A blank 170 by 60 area holds the input row, the output column at x 140 and the drawn
        // elements.
        this.background = guiHelper.createBlankDrawable(170, 60);
        this.icon = new ItemIcon(() -> new ItemStack(DefensiveBlocks.STEEL_BLAST_FURNACE.get()));
    }

    @Override
    public RecipeType<RecipeHolder<SteelBlastingRecipe>> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("createdefensive.recipe.steel_blasting");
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
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<SteelBlastingRecipe> recipeHolder, IFocusGroup focuses) {
        SteelBlastingRecipe recipe = recipeHolder.value();

        // The recipe's own fluid stack is used without a copy, so the tooltip reads its amount
        // whenever it is shown.
        FluidStack renderedFluidStack = recipe.getFluidResult();

        // The three item inputs sit 16 pixels apart at x 0, 16 and 32, all on row 22, in the order
        // of ingredients 1, 2 and 3.
        builder.addSlot(RecipeIngredientRole.INPUT, 0, 22)
                .setBackground(CreateRecipeCategory.getRenderedSlot(), -1, -1)
                .addIngredients(recipe.getIngredient1());

        builder.addSlot(RecipeIngredientRole.INPUT, 16, 22)
                .setBackground(CreateRecipeCategory.getRenderedSlot(), -1, -1)
                .addIngredients(recipe.getIngredient2());

        builder.addSlot(RecipeIngredientRole.INPUT, 32, 22)
                .setBackground(CreateRecipeCategory.getRenderedSlot(), -1, -1)
                .addIngredients(recipe.getIngredient3());

        // The fluid result goes at x 140, y 16, and the item result goes directly below it at y
        // 32.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 140, 16)
                .setBackground(CreateRecipeCategory.getRenderedSlot(), -1, -1)
                .addFluidStack(renderedFluidStack.getFluid())
                .addRichTooltipCallback((recipeSlotView, tooltip) -> {
                    // Clearing replaces JEI's default tooltip with just the fluid name and its
                    // amount in mB; a recipe yielding 144 mB would show "144 mB" in gray.
                    tooltip.clear();
                    tooltip.add(renderedFluidStack.getHoverName());
                    tooltip.add(Component.literal(renderedFluidStack.getAmount() + " mB").withStyle(ChatFormatting.GRAY));
                });

        // The recipe's result stack goes straight into the lower output slot.
        ItemStack result = recipe.getResult();
        builder.addSlot(RecipeIngredientRole.OUTPUT, 140, 32)
                .setBackground(CreateRecipeCategory.getRenderedSlot(), -1, -1)
                .addItemStack(result);
    }

    @Override
    public void draw(RecipeHolder<SteelBlastingRecipe> recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics gui, double mouseX, double mouseY) {
        // The arrow at x 88 spans the gap between the input row ending near x 48 and the outputs
        // at x 140, with the furnace animation drawn below it.
        AllGuiTextures.JEI_ARROW.render(gui, 88, 22);
        this.steelBlastFurnace.draw(gui, 58, 35);
    }
}
