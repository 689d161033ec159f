/*
 * Serializes melting recipes, which pair an item ingredient with a fluid stack result, for
 * data-pack JSON through CODEC and for network sync through STREAM_CODEC.
 */
package net.priderio.createdefensive.recipe.serializer;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.priderio.createdefensive.recipe.type.MeltingRecipe;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.neoforge.fluids.FluidStack;

public class MeltingRecipeSerializer implements RecipeSerializer<MeltingRecipe> {
    /**
     * Both keys are required; the result is parsed as a full FluidStack, so the fluid and its
     * amount both come from the object under result.
     */
    public static final MapCodec<MeltingRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            Ingredient.CODEC.fieldOf("ingredient").forGetter(MeltingRecipe::getIngredient),
            FluidStack.CODEC.fieldOf("result").forGetter(MeltingRecipe::getResult)
    ).apply(inst,MeltingRecipe::new));

    /**
     * The ingredient goes on the wire before the result, matching the constructor's argument
     * order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, MeltingRecipe> STREAM_CODEC = StreamCodec.composite(
            Ingredient.CONTENTS_STREAM_CODEC, MeltingRecipe::getIngredient,
            FluidStack.STREAM_CODEC,MeltingRecipe::getResult,
            MeltingRecipe::new
    );

    @Override
    public MapCodec<MeltingRecipe> codec() {
        return CODEC;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, MeltingRecipe> streamCodec() {
        return STREAM_CODEC;
    }
}
