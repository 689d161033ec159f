// Stand-in for Minecraft's Ingredient: a test for item stacks, written in data as {"item": id},
// {"tag": id} or a list of those.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());
    private static final Codec<Value> VALUE_CODEC = new Codec<>() {
        public DataResult<Value> decodeJson(JsonElement json) {
            JsonObject object = json.isJsonObject() ? json.getAsJsonObject() : null;
            // An object with both "item" and "tag" decodes as the item here; Minecraft decodes the
            // two forms with Codec.xor, which fails when both read successfully.
            if (object != null && object.has("item")) {
                return BuiltInRegistries.ITEM.byNameCodec().decodeJson(object.get("item")).map(item -> new ItemValue(new ItemStack(item)));
            }
            if (object != null && object.has("tag")) {
                return ResourceLocation.CODEC.decodeJson(object.get("tag")).map(id -> new TagValue(TagKey.create(Registries.ITEM, id)));
            }
            return DataResult.error(() -> "Expected an object with \"item\" or \"tag\": " + json);
        }

        public DataResult<JsonElement> encodeJson(Value value) {
            JsonObject object = new JsonObject();
            if (value instanceof ItemValue item) {
                object.addProperty("item", String.valueOf(BuiltInRegistries.ITEM.getKey(item.stack().getItem())));
            } else {
                object.addProperty("tag", ((TagValue) value).tag().location().toString());
            }
            return DataResult.success(object);
        }
    };
    public static final Codec<Ingredient> CODEC = new Codec<>() {
        public DataResult<Ingredient> decodeJson(JsonElement json) {
            return (json.isJsonArray() ? VALUE_CODEC.listOf().decodeJson(json) : VALUE_CODEC.decodeJson(json).map(List::of)).map(Ingredient::new);
        }

        public DataResult<JsonElement> encodeJson(Ingredient ingredient) {
            if (ingredient.values.size() == 1) {
                return VALUE_CODEC.encodeJson(ingredient.values.get(0));
            }
            return VALUE_CODEC.listOf().encodeStart(JsonOps.INSTANCE, ingredient.values).map(JsonArray.class::cast);
        }
    };
    /** Sends the matching stacks themselves, so the client needs no tags. */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC =
            ItemStack.LIST_STREAM_CODEC.map(stacks -> new Ingredient(stacks.stream().map(s -> (Value) new ItemValue(s)).toList()),
                    ingredient -> Arrays.asList(ingredient.getItems()));

    private final List<Value> values;
    @Nullable private ItemStack[] itemStacks;

    private Ingredient(List<Value> values) {
        this.values = values;
    }

    public static Ingredient of(ItemLike... items) {
        return of(Arrays.stream(items).map(ItemStack::new));
    }

    private static Ingredient of(Stream<ItemStack> stacks) {
        return new Ingredient(stacks.filter(s -> !s.isEmpty()).map(s -> (Value) new ItemValue(s)).toList());
    }

    public ItemStack[] getItems() {
        if (itemStacks == null) {
            List<ItemStack> stacks = new ArrayList<>();
            for (Value value : values) {
                if (value instanceof ItemValue item) {
                    stacks.add(item.stack());
                } else {
                    for (Holder<Item> holder : BuiltInRegistries.ITEM.getTagOrEmpty(((TagValue) value).tag())) {
                        stacks.add(new ItemStack(holder.value()));
                    }
                }
            }
            itemStacks = stacks.toArray(ItemStack[]::new);
        }
        return itemStacks;
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (isEmpty()) {
            return stack.isEmpty();
        }
        return Arrays.stream(getItems()).anyMatch(s -> stack.is(s.getItem()));
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    private sealed interface Value permits ItemValue, TagValue {
    }

    private record ItemValue(ItemStack stack) implements Value {
    }

    private record TagValue(TagKey<Item> tag) implements Value {
    }
}
