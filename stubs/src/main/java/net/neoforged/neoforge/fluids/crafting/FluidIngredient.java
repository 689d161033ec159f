// Stand-in for NeoForge's FluidIngredient: a test for fluid stacks (the fluid, not the amount), written in
// data as {"fluid": id}, {"tag": id} or a list of those.
package net.neoforged.neoforge.fluids.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * Unlike NeoForge, where FluidIngredient is abstract with separate single-fluid, tag and compound
 * kinds plus registered custom types, this stub is one concrete class over a list of fluids and
 * tags, and its codec reads only the fluid and tag forms.
 */
public class FluidIngredient implements Predicate<FluidStack> {
    private static final Codec<Either<Fluid, TagKey<Fluid>>> VALUE_CODEC = new Codec<>() {
        public DataResult<Either<Fluid, TagKey<Fluid>>> decodeJson(JsonElement json) {
            JsonObject object = json.isJsonObject() ? json.getAsJsonObject() : null;
            if (object != null && object.has("fluid")) {
                return BuiltInRegistries.FLUID.byNameCodec().decodeJson(object.get("fluid")).map(Either::left);
            }
            if (object != null && object.has("tag")) {
                return ResourceLocation.CODEC.decodeJson(object.get("tag")).map(id -> Either.right(TagKey.create(Registries.FLUID, id)));
            }
            return DataResult.error(() -> "Expected an object with \"fluid\" or \"tag\": " + json);
        }

        public DataResult<JsonElement> encodeJson(Either<Fluid, TagKey<Fluid>> value) {
            JsonObject object = new JsonObject();
            value.ifLeft(f -> object.addProperty("fluid", String.valueOf(BuiltInRegistries.FLUID.getKey(f))))
                    .ifRight(t -> object.addProperty("tag", t.location().toString()));
            return DataResult.success(object);
        }
    };
    public static final Codec<FluidIngredient> CODEC = Codec.either(VALUE_CODEC, VALUE_CODEC.listOf())
            .xmap(e -> new FluidIngredient(e.map(List::of, l -> l)), i -> i.values.size() == 1 ? Either.left(i.values.get(0)) : Either.right(i.values));
    /** Sends the matching fluids themselves, so the client needs no tags. */
    public static final StreamCodec<RegistryFriendlyByteBuf, FluidIngredient> STREAM_CODEC = ByteBufCodecs.list(FluidStack.STREAM_CODEC)
            .map(stacks -> of(stacks.toArray(FluidStack[]::new)), i -> Arrays.asList(i.getStacks()));

    private final List<Either<Fluid, TagKey<Fluid>>> values;

    private FluidIngredient(List<Either<Fluid, TagKey<Fluid>>> values) {
        this.values = values;
    }

    public static FluidIngredient of(Fluid... fluids) {
        return new FluidIngredient(Arrays.stream(fluids).map(f -> Either.<Fluid, TagKey<Fluid>>left(f)).toList());
    }

    public static FluidIngredient of(FluidStack... stacks) {
        return of(Arrays.stream(stacks).map(FluidStack::getFluid).toArray(Fluid[]::new));
    }

    /** One bucket of each matching fluid, as NeoForge shows them. */
    public FluidStack[] getStacks() {
        List<FluidStack> stacks = new ArrayList<>();
        for (Either<Fluid, TagKey<Fluid>> value : values) {
            value.ifLeft(f -> stacks.add(new FluidStack(f, FluidType.BUCKET_VOLUME)))
                    .ifRight(t -> BuiltInRegistries.FLUID.getTagOrEmpty(t).forEach(h -> stacks.add(new FluidStack(h.value(), FluidType.BUCKET_VOLUME))));
        }
        return stacks.toArray(FluidStack[]::new);
    }

    @Override
    public boolean test(FluidStack stack) {
        return !stack.isEmpty() && Arrays.stream(getStacks()).anyMatch(s -> s.is(stack.getFluid()));
    }
}
