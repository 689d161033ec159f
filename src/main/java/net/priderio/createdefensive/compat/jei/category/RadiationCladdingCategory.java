/*
 * Shows radiation cladding as a smithing-style row in JEI: template, base and addition slots, an
 * arrow, then an output slot. The three input ingredients come from RadiationCladdingJeiRecipe.
 * The output is not fixed; it is rebuilt from the current JEI focus each time setRecipe runs.
 * getDynamicOutput copies the chosen stack and sets the radiation cladding data component to true
 * on it. createRecipeExtras adds the arrow separately from the slot layout, and isHandled accepts
 * every recipe of this type.
 */
package net.priderio.createdefensive.compat.jei.category;

import java.util.Optional;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.priderio.createdefensive.compat.jei.custom.RadiationCladdingJeiRecipe;
import net.priderio.createdefensive.item.DefensiveItems;
import net.priderio.createdefensive.util.DefensiveDataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.jetbrains.annotations.Nullable;

public class RadiationCladdingCategory implements IRecipeCategory<RadiationCladdingJeiRecipe> {
    /**
     * Registers the category under the createdefensive radiation_cladding id, passing a
     * generically cast class through castClass.
     */
    public static final RecipeType<RadiationCladdingJeiRecipe> RECIPE_TYPE = RecipeType.create("createdefensive", "radiation_cladding", castClass(RecipeHolder.class));
    private final IDrawable background;
    private final IDrawable icon;

    public RadiationCladdingCategory(IGuiHelper guiHelper) {
        // A blank 108 by 28 area; getWidth and getHeight report the same size.
        this.background = guiHelper.createBlankDrawable(108, 28);
        this.icon = guiHelper.createDrawableItemStack(DefensiveItems.RADIATION_CLADDING_SMITHING_TEMPLATE.get().getDefaultInstance());
    }

    @Override
    public RecipeType<RadiationCladdingJeiRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("createdefensive.recipe.radiation_cladding");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public int getWidth() {
        // Must stay equal to the background width of 108 so the layout and the background agree.
        return 108;
    }

    @Override
    public int getHeight() {
        return 28;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RadiationCladdingJeiRecipe recipe, IFocusGroup focuses) {
        // The three input slots step 18 pixels apart at x 1, 19 and 37, all on row 6.
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 6)
                .setStandardSlotBackground()
                .addIngredients(recipe.template());

        builder.addSlot(RecipeIngredientRole.INPUT, 19, 6)
                .setStandardSlotBackground()
                .addIngredients(recipe.base());

        builder.addSlot(RecipeIngredientRole.INPUT, 37, 6)
                .setStandardSlotBackground()
                .addIngredients(recipe.addition());

        // Because the output follows the focus, one recipe can show different output stacks
        // depending on what the player looked up.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 91, 6)
                .setStandardSlotBackground()
                .addItemStack(getDynamicOutput(recipe, focuses));
    }

    @Override
    public void createRecipeExtras(IRecipeExtrasBuilder builder, RadiationCladdingJeiRecipe recipe, IFocusGroup focuses) {
        // The arrow at x 61 fills the gap between the last input at x 37 and the output at x 91.
        builder.addRecipeArrow().setPosition(61, 6);
    }

    // Shows the focused item (or a leather helmet) with the cladding component applied
    private ItemStack getDynamicOutput(RadiationCladdingJeiRecipe recipe, IFocusGroup focuses) {
        // Only the first item-stack focus that is neither the template nor the addition is used, so
        // looking either of those up leaves the leather helmet in place.
        Optional<ItemStack> inputOpt = focuses.getFocuses(VanillaTypes.ITEM_STACK)
                .map(IFocus::getTypedValue)
                .map(ITypedIngredient::getIngredient)
                .filter(stack -> !recipe.template().test(stack) && !recipe.addition().test(stack))
                .findFirst();

        // For example, a focus on an iron chestplate yields a copy of that chestplate, while a
        // focus on the template falls through to a leather helmet; the copy keeps the component
        // off the focused stack itself.
        ItemStack outputStack = inputOpt.orElse(Items.LEATHER_HELMET.getDefaultInstance()).copy();

        // The component is set to true on the copy, so the output differs from the base only by
        // this cladding flag.
        outputStack.set(DefensiveDataComponents.RADIATION_CLADDING.get(), true);

        return outputStack;
    }

    @Override
    public boolean isHandled(RadiationCladdingJeiRecipe recipe) {
        // Returning true lets JEI show every recipe passed to this category, without checking its
        // contents.
        return true;
    }

    /**
     * An unchecked cast that returns the same Class object under a new generic type.
     */
    private static <T> Class<T> castClass(Class<?> cls) {
        return (Class<T>) cls;
    }
}
