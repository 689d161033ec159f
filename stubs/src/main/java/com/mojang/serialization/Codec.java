// Stand-in for DataFixerUpper's Codec: JSON-backed, only the members this project calls.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Either;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public interface Codec<A> {
    Codec<Integer> INT = primitive("number", JsonPrimitive::isNumber, JsonPrimitive::getAsInt, JsonPrimitive::new);
    Codec<Float> FLOAT = primitive("number", JsonPrimitive::isNumber, JsonPrimitive::getAsFloat, JsonPrimitive::new);
    // NBT has no boolean type and stores flags as bytes, so numbers are accepted too.
    Codec<Boolean> BOOL = primitive("boolean", p -> p.isBoolean() || p.isNumber(),
        p -> p.isBoolean() ? p.getAsBoolean() : p.getAsDouble() != 0, JsonPrimitive::new);
    Codec<String> STRING = primitive("string", JsonPrimitive::isString, JsonPrimitive::getAsString, JsonPrimitive::new);

    DataResult<A> decodeJson(JsonElement json);

    DataResult<JsonElement> encodeJson(A value);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        // Input in other formats is converted to JSON and decoded from that, whereas
        // DataFixerUpper codecs decode through the given ops directly.
        return decodeJson(ops.convertTo(JsonOps.INSTANCE, input));
    }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        // Encoding builds JSON and converts it at the end, rather than writing through the target
        // ops.
        return encodeJson(value).map(json -> JsonOps.INSTANCE.convertTo(ops, json));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(o -> o.has(name) ? decodeJson(o.get(name)).mapError(e -> name + ": " + e)
                : DataResult.error(() -> "No key " + name + " in MapLike[" + o + "]"),
            (value, o) -> encodeJson(value).map(json -> {
                o.add(name, json);
                return o;
            }));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        MapCodec<A> field = fieldOf(name);
        return MapCodec.of(o -> o.has(name) ? field.decodeFields(o).map(Optional::of) : DataResult.success(Optional.empty()),
            (value, o) -> value.isPresent() ? field.encodeFields(value.get(), o) : DataResult.success(o));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
            a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    default Codec<List<A>> listOf() {
        return make(json -> {
            if (!json.isJsonArray()) {
                return DataResult.error(() -> "Not a list: " + json);
            }
            DataResult<List<A>> result = DataResult.success(new ArrayList<>());
            // After the first failing element the later ones are skipped and only that error is
            // reported; DataFixerUpper's list codec decodes every element and keeps the good ones
            // as a partial result.
            for (JsonElement e : json.getAsJsonArray()) {
                result = result.flatMap(list -> decodeJson(e).map(a -> {
                    list.add(a);
                    return list;
                }));
            }
            return result.map(List::copyOf);
        }, list -> {
            DataResult<JsonArray> result = DataResult.success(new JsonArray());
            for (A a : list) {
                result = result.flatMap(array -> encodeJson(a).map(json -> {
                    array.add(json);
                    return array;
                }));
            }
            return result.map(array -> array);
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return make(json -> decodeJson(json).map(to), s -> encodeJson(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
                                      Function<? super S, ? extends A> from) {
        return make(json -> decodeJson(json).flatMap(to), s -> encodeJson(from.apply(s)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
                                  Function<? super S, ? extends DataResult<? extends A>> from) {
        return make(json -> decodeJson(json).flatMap(to), s -> from.apply(s).flatMap(this::encodeJson));
    }

    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return make(json -> orElse(first.decodeJson(json).map(Either::left), () -> second.decodeJson(json).map(Either::right)),
            either -> either.map(first::encodeJson, second::encodeJson));
    }

    private static <A> DataResult<A> orElse(DataResult<A> first, Supplier<DataResult<A>> second) {
        return first.isSuccess() ? first : second.get().mapError(e -> first.error().get().message() + "; " + e);
    }

    private static <A> Codec<A> primitive(String kind, Predicate<JsonPrimitive> accepts, Function<JsonPrimitive, A> get,
                                          Function<A, JsonElement> create) {
        return make(json -> json instanceof JsonPrimitive p && accepts.test(p) ? DataResult.success(get.apply(p))
            : DataResult.error(() -> "Not a " + kind + ": " + json), a -> DataResult.success(create.apply(a)));
    }

    private static <A> Codec<A> make(Function<JsonElement, DataResult<A>> decode, Function<A, DataResult<JsonElement>> encode) {
        return new Codec<>() {
            @Override
            public DataResult<A> decodeJson(JsonElement json) {
                return decode.apply(json);
            }

            @Override
            public DataResult<JsonElement> encodeJson(A value) {
                return encode.apply(value);
            }
        };
    }
}
