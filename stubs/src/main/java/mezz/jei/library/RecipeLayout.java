// Stand-in for JEI's recipe layout: what a category put into one recipe, readable by tests and the host.
package mezz.jei.library;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.gui.placement.IPlaceable;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

public final class RecipeLayout<T> implements IRecipeLayoutBuilder, IRecipeExtrasBuilder, IRecipeSlotsView {
    // JEI's standard slot frame: 18x18, drawn one pixel up and left of the 16x16 ingredient.
    private static final IDrawable STANDARD_SLOT = new JeiRuntime.BlankDrawable(18, 18);

    private final List<Slot> slots = new ArrayList<>();
    private final List<Arrow> arrows = new ArrayList<>();

    RecipeLayout(IRecipeCategory<T> category, T recipe) {
    }

    public List<Slot> getSlots() {
        return Collections.unmodifiableList(slots);
    }

    public List<Arrow> getArrows() {
        return Collections.unmodifiableList(arrows);
    }

    @Override
    public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
        Slot slot = new Slot(role, x, y);
        slots.add(slot);
        return slot;
    }

    @Override
    public Arrow addRecipeArrow() {
        Arrow arrow = new Arrow();
        arrows.add(arrow);
        return arrow;
    }

    public static final class Slot implements IRecipeSlotBuilder, IRecipeSlotView {
        private final RecipeIngredientRole role;
        private final int x;
        private final int y;
        private final List<ITypedIngredient<?>> ingredients = new ArrayList<>();
        private final List<IRecipeSlotRichTooltipCallback> callbacks = new ArrayList<>();

        private Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        @Override
        public RecipeIngredientRole getRole() {
            return role;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        @Override
        public Stream<ITypedIngredient<?>> getAllIngredients() {
            return ingredients.stream();
        }

        /** The hover name of the first ingredient, then every rich tooltip callback in order. */
        public List<FormattedText> getTooltip() {
            // JEI builds a slot tooltip from the ingredient renderer's full tooltip for the
            // displayed ingredient, not from a bare hover name as this stub does.
            TooltipLines tooltip = new TooltipLines();
            if (!ingredients.isEmpty()) {
                Object first = ingredients.get(0).getIngredient();
                if (first instanceof ItemStack stack) {
                    tooltip.add(stack.getHoverName());
                } else if (first instanceof FluidStack stack) {
                    tooltip.add(stack.getHoverName());
                }
            }
            callbacks.forEach(c -> c.onRichTooltip(this, tooltip));
            return Collections.unmodifiableList(tooltip.lines);
        }

        @Override
        public <I> IRecipeSlotBuilder addIngredient(IIngredientType<I> ingredientType, I ingredient) {
            ingredients.add(new JeiRuntime.TypedIngredient<>(ingredientType, ingredient));
            return this;
        }

        @Override
        public IRecipeSlotBuilder setBackground(IDrawable background, int xOffset, int yOffset) {
            // The drawable and offsets are ignored and nothing is stored, so the standard slot
            // frame leaves no trace; in JEI the background is kept and drawn behind the slot at
            // that offset.
            return this;
        }

        @Override
        public IRecipeSlotBuilder setStandardSlotBackground() {
            return setBackground(STANDARD_SLOT, -1, -1);
        }

        @Override
        public IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback) {
            callbacks.add(callback);
            return this;
        }
    }

    public static final class Arrow implements IPlaceable<Arrow> {
        private int x;
        private int y;

        private Arrow() {
        }

        @Override
        public Arrow setPosition(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }

    private static final class TooltipLines implements ITooltipBuilder {
        private final List<FormattedText> lines = new ArrayList<>();

        @Override
        public void add(FormattedText line) {
            lines.add(line);
        }

        @Override
        public void clear() {
            lines.clear();
        }
    }
}
