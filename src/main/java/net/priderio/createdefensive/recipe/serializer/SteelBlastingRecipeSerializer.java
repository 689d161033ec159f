/*
 * Serializes steel blasting recipes, which take three item ingredients and yield both an item
 * stack and a fluid stack. CODEC reads and writes the JSON keys ingredient1 to ingredient3, result
 * and fluidResult, and STREAM_CODEC sends the same five values in that order for network sync.
 */
package net.priderio.createdefensive.recipe.serializer;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.priderio.createdefensive.recipe.type.SteelBlastingRecipe;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.neoforge.fluids.FluidStack;

public class SteelBlastingRecipeSerializer implements RecipeSerializer<SteelBlastingRecipe> {
    /**
     * Every key is required by fieldOf, so a recipe file must give a fluidResult as well as a
     * result.
     */
    public static final MapCodec<SteelBlastingRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            Ingredient.CODEC.fieldOf("ingredient1").forGetter(SteelBlastingRecipe::getIngredient1),
            Ingredient.CODEC.fieldOf("ingredient2").forGetter(SteelBlastingRecipe::getIngredient2),
            Ingredient.CODEC.fieldOf("ingredient3").forGetter(SteelBlastingRecipe::getIngredient3),
            ItemStack.CODEC.fieldOf("result").forGetter(SteelBlastingRecipe::getResult),
            FluidStack.CODEC.fieldOf("fluidResult").forGetter(SteelBlastingRecipe::getFluidResult)
    ).apply(inst,SteelBlastingRecipe::new));

    /**
     * The three ingredients are written as separate entries in slot order 1, 2, 3; swapping two
     * getters here would swap those ingredients after a client sync.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SteelBlastingRecipe> STREAM_CODEC = StreamCodec.composite(
            Ingredient.CONTENTS_STREAM_CODEC, SteelBlastingRecipe::getIngredient1,
            Ingredient.CONTENTS_STREAM_CODEC, SteelBlastingRecipe::getIngredient2,
            Ingredient.CONTENTS_STREAM_CODEC, SteelBlastingRecipe::getIngredient3,
            ItemStack.STREAM_CODEC, SteelBlastingRecipe::getResult,
            FluidStack.STREAM_CODEC, SteelBlastingRecipe::getFluidResult,
            SteelBlastingRecipe::new
    );

    @Override
    public MapCodec<SteelBlastingRecipe> codec() {
        return CODEC;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, SteelBlastingRecipe> streamCodec() {
        return STREAM_CODEC;
    }
}
