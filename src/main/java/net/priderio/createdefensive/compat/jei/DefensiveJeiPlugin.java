/*
 * JEI integration that registers three recipe categories and then fills them. The oxygen furnace
 * and steel blasting categories get the recipes the client holds for the mod's two recipe types.
 * The radiation cladding category gets one hand-built display recipe. JEI calls registerCategories
 * before registerRecipes, so each category's RECIPE_TYPE is known by the time recipes are added.
 */
package net.priderio.createdefensive.compat.jei;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.priderio.createdefensive.CreateDefensive;
import net.priderio.createdefensive.compat.jei.category.OxygenFurnaceCategory;
import net.priderio.createdefensive.compat.jei.category.RadiationCladdingCategory;
import net.priderio.createdefensive.compat.jei.category.SteelBlastingCategory;
import net.priderio.createdefensive.compat.jei.custom.RadiationCladdingJeiRecipe;
import net.priderio.createdefensive.item.DefensiveItems;
import net.priderio.createdefensive.recipe.DefensiveRecipes;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class DefensiveJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        // A fixed id under the mod's namespace that tells JEI this plugin apart from others.
        return ResourceLocation.fromNamespaceAndPath(CreateDefensive.MOD_ID, "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
        // Each category is built with JEI's GUI helper from this registration.
        registration.addRecipeCategories(new OxygenFurnaceCategory(guiHelper), new SteelBlastingCategory(guiHelper), new RadiationCladdingCategory(guiHelper));
    }

    /**
     * Furnace recipes come from the client's recipe manager, as the server sent them. Radiation cladding
     * is shown as one smithing-style recipe: template, a helmet, and an iron ingot as the plating.
     */
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Needs a loaded client level: Minecraft.getInstance().level is null when no world is
        // open.
        RecipeManager recipeManager = Minecraft.getInstance().level.getRecipeManager();
        registration.addRecipes(OxygenFurnaceCategory.RECIPE_TYPE, recipeManager.getAllRecipesFor(DefensiveRecipes.OXYGEN_FURNACE_TYPE.get()));
        registration.addRecipes(SteelBlastingCategory.RECIPE_TYPE, recipeManager.getAllRecipesFor(DefensiveRecipes.STEEL_BLASTING_TYPE.get()));
        // Exactly one display recipe is listed, and its base and its addition each match a single
        // item.
        registration.addRecipes(RadiationCladdingCategory.RECIPE_TYPE, List.of(new RadiationCladdingJeiRecipe(
                Ingredient.of(DefensiveItems.RADIATION_CLADDING_SMITHING_TEMPLATE.get()), Ingredient.of(Items.LEATHER_HELMET), Ingredient.of(Items.IRON_INGOT))));
    }
}
