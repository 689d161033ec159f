/*
 * Defines how casting recipes are read from data-pack JSON and sent over the network. CODEC maps
 * the JSON keys ingredient, catalyst, result and fluid_amount to the recipe's getters and
 * constructor, and STREAM_CODEC writes the same four values in that order to a registry-aware
 * buffer.
 */
package net.priderio.createdefensive.recipe.serializer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.priderio.createdefensive.recipe.type.CastingRecipe;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;

public class CastingRecipeSerializer implements RecipeSerializer<CastingRecipe> {
    /**
     * All four keys are required, because fieldOf fails decoding when a key is absent, so a recipe
     * file without fluid_amount does not load.
     */
    public static final MapCodec<CastingRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            FluidIngredient.CODEC.fieldOf("ingredient").forGetter(CastingRecipe::getIngredient),
            Ingredient.CODEC.fieldOf("catalyst").forGetter(CastingRecipe::getCatalyst),
            ItemStack.CODEC.fieldOf("result").forGetter(CastingRecipe::getResult),
            Codec.INT.fieldOf("fluid_amount").forGetter(CastingRecipe::getFluidAmount)
    ).apply(inst,CastingRecipe::new));

    /**
     * The field order here must match the constructor's parameter order, since decoding passes the
     * values to it positionally; fluid_amount travels as a plain four-byte int.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CastingRecipe> STREAM_CODEC = StreamCodec.composite(
            FluidIngredient.STREAM_CODEC, CastingRecipe::getIngredient,
            Ingredient.CONTENTS_STREAM_CODEC,CastingRecipe::getCatalyst,
            ItemStack.STREAM_CODEC,CastingRecipe::getResult,
            ByteBufCodecs.INT,CastingRecipe::getFluidAmount,
            CastingRecipe::new
    );

    @Override
    public MapCodec<CastingRecipe> codec() {
        return CODEC;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, CastingRecipe> streamCodec() {
        return STREAM_CODEC;
    }
}
