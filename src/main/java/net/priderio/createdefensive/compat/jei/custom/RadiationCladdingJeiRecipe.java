package net.priderio.createdefensive.compat.jei.custom;

import net.minecraft.world.item.crafting.Ingredient;

/**
 * A display-only recipe for JEI: the three smithing inputs that add radiation cladding to armour.
 */
public record RadiationCladdingJeiRecipe(Ingredient template, Ingredient base, Ingredient addition) {
}
