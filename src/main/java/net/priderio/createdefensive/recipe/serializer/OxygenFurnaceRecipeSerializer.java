/*
 * Serializes oxygen furnace recipes, each a fluid ingredient plus an item ingredient producing an
 * item stack, to and from JSON through CODEC and over the network through STREAM_CODEC. The
 * codec() and streamCodec() methods hand those shared static instances to the recipe system.
 */
package net.priderio.createdefensive.recipe.serializer;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.priderio.createdefensive.recipe.type.OxygenFurnaceRecipe;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;

public class OxygenFurnaceRecipeSerializer implements RecipeSerializer<OxygenFurnaceRecipe> {
    /**
     * The JSON key for the fluid is the camel-case fluidIngredient while the item key is plain
     * ingredient, and data files must use these exact spellings.
     */
    public static final MapCodec<OxygenFurnaceRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            FluidIngredient.CODEC.fieldOf("fluidIngredient").forGetter(OxygenFurnaceRecipe::getFluidIngredient),
            Ingredient.CODEC.fieldOf("ingredient").forGetter(OxygenFurnaceRecipe::getIngredient),
            ItemStack.CODEC.fieldOf("result").forGetter(OxygenFurnaceRecipe::getResult)
    ).apply(inst,OxygenFurnaceRecipe::new));

    /**
     * The fluid ingredient is written first, then the item ingredient, then the result, the same
     * order the constructor takes them.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, OxygenFurnaceRecipe> STREAM_CODEC = StreamCodec.composite(
            FluidIngredient.STREAM_CODEC, OxygenFurnaceRecipe::getFluidIngredient,
            Ingredient.CONTENTS_STREAM_CODEC,OxygenFurnaceRecipe::getIngredient,
            ItemStack.STREAM_CODEC,OxygenFurnaceRecipe::getResult,
            OxygenFurnaceRecipe::new
    );

    @Override
    public MapCodec<OxygenFurnaceRecipe> codec() {
        return CODEC;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, OxygenFurnaceRecipe> streamCodec() {
        return STREAM_CODEC;
    }
}
