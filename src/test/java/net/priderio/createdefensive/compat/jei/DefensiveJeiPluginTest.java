/*
 * Checks what the mod's JEI plugin shows: which recipe categories it registers, which recipes each
 * holds, and, for a chosen recipe, the role, position, contents and tooltip of every slot. The
 * constructor joins a player to a test server before fetching the JEI runtime. Each test lays out
 * one recipe through layout and flattens it with describe, so a whole layout compares in a single
 * assertion.
 */
package net.priderio.createdefensive.compat.jei;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.library.JeiRuntime;
import mezz.jei.library.RecipeLayout;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.priderio.createdefensive.TestHost;
import net.priderio.createdefensive.compat.jei.category.*;
import net.priderio.createdefensive.util.DefensiveDataComponents;
import org.junit.jupiter.api.Test;

class DefensiveJeiPluginTest {
    private final JeiRuntime jei;

    DefensiveJeiPluginTest() {
        TestHost.join(TestHost.server());
        jei = JeiRuntime.get();
    }

    /**
     * Lays out the recipe at this index of getRecipes for the type, in that type's category, under
     * the given focus.
     */
    private <T> RecipeLayout<T> layout(RecipeType<T> type, int recipe, IFocusGroup focus) {
        return jei.layout(jei.getCategory(type), jei.getRecipes(type).get(recipe), focus);
    }

    /** Role, position and ingredients (count, item and "clad" for the cladding component; or fluid) of each slot. */
    private static List<String> describe(RecipeLayout<?> layout) {
        // A slot becomes, for example, "INPUT 15,12 [water]". Item stacks print their count and
        // registry path, plus " clad" when they carry the cladding component. Any other ingredient
        // is cast to FluidStack and printed by fluid path only, so fluid amounts are checked
        // through tooltip instead.
        return layout.getSlots().stream().map(s -> s.getRole() + " " + s.getX() + "," + s.getY() + " " + s.getAllIngredients()
                .map(i -> i.getIngredient() instanceof ItemStack stack
                        ? stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()
                        + (stack.has(DefensiveDataComponents.RADIATION_CLADDING.get()) ? " clad" : "")
                        : BuiltInRegistries.FLUID.getKey(((FluidStack) i.getIngredient()).getFluid()).getPath()).toList()).toList();
    }

    /**
     * Flattens a slot's tooltip to plain strings: the ingredient name first, then further lines
     * such as the amount.
     */
    private static List<String> tooltip(RecipeLayout.Slot slot) {
        return slot.getTooltip().stream().map(FormattedText::getString).toList();
    }

    @Test
    void pluginRegistersItsThreeCategoriesAndTheirRecipes() {
        // Only uids starting with createdefensive are kept, in JEI's order, so categories from
        // other plugins cannot disturb the check.
        assertEquals(List.of("createdefensive:oxygen_furnace", "createdefensive:steel_blasting", "createdefensive:radiation_cladding"),
                jei.getCategories().stream().map(c -> c.getRecipeType().getUid().toString())
                        .filter(uid -> uid.startsWith("createdefensive")).toList());
        assertEquals(List.of("test_oxygen_furnace", "test_oxygen_furnace_lava", "test_oxygen_furnace_no_fluid"),
                jei.getRecipes(OxygenFurnaceCategory.RECIPE_TYPE).stream().map(r -> r.id().getPath()).toList());
        assertEquals(1, jei.getRecipes(SteelBlastingCategory.RECIPE_TYPE).size());
        assertEquals(1, jei.getRecipes(RadiationCladdingCategory.RECIPE_TYPE).size());
    }

    @Test
    void oxygenFurnaceSlotsAndThe250mBTooltip() {
        RecipeLayout<?> layout = layout(OxygenFurnaceCategory.RECIPE_TYPE, 0, JeiRuntime.noFocus());
        // The water slot carries no count in describe; its 250 mB shows only as the second tooltip
        // line.
        assertEquals(List.of("INPUT 15,12 [water]", "CATALYST 15,30 [1 iron_ingot]", "OUTPUT 130,20 [2 gold_ingot]"), describe(layout));
        assertEquals(List.of(new FluidStack(Fluids.WATER, 1).getHoverName().getString(), "250 mB"), tooltip(layout.getSlots().get(0)));
        // A fluid ingredient that matches no fluid leaves the fluid slot out.
        assertEquals(List.of("CATALYST 15,30 [1 copper_ingot]", "OUTPUT 130,20 [1 coal]"),
                describe(layout(OxygenFurnaceCategory.RECIPE_TYPE, 2, JeiRuntime.noFocus())));
    }

    @Test
    void steelBlastingSlotsAndTheRecipesFluidAmount() {
        RecipeLayout<?> layout = layout(SteelBlastingCategory.RECIPE_TYPE, 0, JeiRuntime.noFocus());
        // The third input lists both stone and cobblestone, so one slot offers several items. The
        // lava output comes before the item output.
        assertEquals(List.of("INPUT 0,22 [1 iron_ingot]", "INPUT 16,22 [1 coal]", "INPUT 32,22 [1 stone, 1 cobblestone]",
                "OUTPUT 140,16 [lava]", "OUTPUT 140,32 [1 gold_ingot]"), describe(layout));
        // Slot 3 is the lava output, and its second tooltip line gives the recipe's amount, 500
        // mB.
        assertEquals("500 mB", tooltip(layout.getSlots().get(3)).get(1));
    }

    @Test
    void claddingOutputIsTheFocusElseALeatherHelmet() {
        RecipeLayout<?> layout = layout(RadiationCladdingCategory.RECIPE_TYPE, 0, JeiRuntime.noFocus());
        assertEquals(List.of("INPUT 1,6 [1 radiation_cladding_smithing_template]", "INPUT 19,6 [1 leather_helmet]", "INPUT 37,6 [1 iron_ingot]",
                "OUTPUT 91,6 [1 leather_helmet clad]"), describe(layout));
        // The arrow sits at 61, 6, between the last input at x 37 and the output at x 91.
        assertEquals(List.of(61, 6), List.of(layout.getArrows().get(0).getX(), layout.getArrows().get(0).getY()));
        // Focusing a crossbow as input turns the output into a clad crossbow. The assertFalse then
        // requires that the focused stack itself still lacks the cladding component.
        IFocusGroup focus = JeiRuntime.focus(RecipeIngredientRole.INPUT, new ItemStack(Items.CROSSBOW));
        assertEquals("OUTPUT 91,6 [1 crossbow clad]", describe(layout(RadiationCladdingCategory.RECIPE_TYPE, 0, focus)).get(3));
        assertFalse(focus.getFocuses(VanillaTypes.ITEM_STACK).findFirst().get().getTypedValue().getIngredient()
                .has(DefensiveDataComponents.RADIATION_CLADDING.get()));
    }
}
