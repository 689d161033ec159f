// Stand-in for JEI's running runtime: loads the plugins and keeps their categories and recipes.
package mezz.jei.library;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;

import javax.annotation.Nullable;
import java.lang.annotation.ElementType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public final class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IJeiHelpers, IGuiHelper {
    @Nullable
    private static volatile JeiRuntime current;

    private final List<IRecipeCategory<?>> categories = new ArrayList<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();

    private JeiRuntime() {
    }

    /** The running runtime, or null before recipes first arrived. */
    @Nullable
    public static JeiRuntime get() {
        return current;
    }

    /** Starts afresh with every {@link JeiPlugin} class found in the loaded mods. */
    public static JeiRuntime start() {
        Set<String> names = new LinkedHashSet<>();
        ModList.get().getAllScanData().forEach(scan -> scan.getAnnotatedBy(JeiPlugin.class, ElementType.TYPE).forEach(a -> names.add(a.clazz())));
        List<IModPlugin> plugins = new ArrayList<>();
        for (String name : names) {
            try {
                plugins.add(Class.forName(name, true, ResourceManager.classLoader()).asSubclass(IModPlugin.class).getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to create JEI plugin " + name, e);
            }
        }
        return start(plugins);
    }

    /** Starts afresh with the given plugins: all categories first, then all recipes. */
    public static JeiRuntime start(List<? extends IModPlugin> plugins) {
        // Unlike JEI, which calls many more plugin hooks (subtypes, catalysts, GUI handlers,
        // runtime available), this stub runs only the categories pass and then the recipes pass.
        JeiRuntime runtime = new JeiRuntime();
        plugins.forEach(p -> p.registerCategories(runtime));
        plugins.forEach(p -> p.registerRecipes(runtime));
        current = runtime;
        return runtime;
    }

    public List<IRecipeCategory<?>> getCategories() {
        return Collections.unmodifiableList(categories);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> IRecipeCategory<T> getCategory(RecipeType<T> recipeType) {
        return (IRecipeCategory<T>) categories.stream().filter(c -> c.getRecipeType().equals(recipeType)).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getRecipes(RecipeType<T> recipeType) {
        return Collections.unmodifiableList((List<T>) recipes.getOrDefault(recipeType, List.of()));
    }

    /** Lays the recipe out the way JEI's recipe screen does, so its slots and extras can be read. */
    public <T> RecipeLayout<T> layout(IRecipeCategory<T> category, T recipe, IFocusGroup focuses) {
        if (!category.isHandled(recipe)) {
            throw new IllegalArgumentException("Category " + category.getRecipeType().getUid() + " does not handle " + recipe);
        }
        RecipeLayout<T> layout = new RecipeLayout<>(category, recipe);
        category.setRecipe(layout, recipe, focuses);
        category.createRecipeExtras(layout, recipe, focuses);
        return layout;
    }

    public static IFocusGroup focus(RecipeIngredientRole role, ItemStack stack) {
        return new FocusGroup(List.of(new Focus<>(new TypedIngredient<>(VanillaTypes.ITEM_STACK, stack.copy()), role)));
    }

    public static IFocusGroup noFocus() {
        return new FocusGroup(List.of());
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) {
            if (getCategory(category.getRecipeType()) != null) {
                throw new IllegalArgumentException("Duplicate recipe category " + category.getRecipeType().getUid());
            }
            categories.add(category);
        }
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
        recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(added);
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IDrawableStatic createBlankDrawable(int width, int height) {
        return new BlankDrawable(width, height);
    }

    @Override
    public IDrawable createDrawableItemStack(ItemStack stack) {
        return new ItemStackDrawable(stack);
    }

    public record TypedIngredient<T>(IIngredientType<T> type, T ingredient) implements ITypedIngredient<T> {
        @Override
        public IIngredientType<T> getType() {
            return type;
        }

        @Override
        public T getIngredient() {
            return ingredient;
        }
    }

    public record Focus<V>(ITypedIngredient<V> typedValue, RecipeIngredientRole role) implements IFocus<V> {
        @Override
        public ITypedIngredient<V> getTypedValue() {
            return typedValue;
        }
    }

    public record FocusGroup(List<IFocus<?>> focuses) implements IFocusGroup {
        @SuppressWarnings("unchecked")
        @Override
        public <T> Stream<IFocus<T>> getFocuses(IIngredientType<T> ingredientType) {
            return focuses.stream().filter(f -> f.getTypedValue().getType().equals(ingredientType)).map(f -> (IFocus<T>) f);
        }
    }

    public record BlankDrawable(int width, int height) implements IDrawableStatic {
        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
        }
    }

    public record ItemStackDrawable(ItemStack stack) implements IDrawable {
        @Override
        public int getWidth() {
            return 16;
        }

        @Override
        public int getHeight() {
            return 16;
        }

        @Override
        public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
            guiGraphics.renderItem(stack, xOffset, yOffset);
        }
    }
}
