// Stand-in for DataFixerUpper's MapCodec: reads and writes some fields of one JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiFunction;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract DataResult<A> decodeFields(JsonObject object);

    // Adds the value's fields to out and returns it.
    public abstract DataResult<JsonObject> encodeFields(A value, JsonObject out);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    /**
     * Unlike DataFixerUpper's map codecs, which work through any DynamicOps, this stub's codec
     * reads and writes only Gson JSON, and any non-object input is an error.
     */
    public Codec<A> codec() {
        return new Codec<>() {
            @Override
            public DataResult<A> decodeJson(JsonElement json) {
                return json.isJsonObject() ? decodeFields(json.getAsJsonObject()) : DataResult.error(() -> "Not a map: " + json);
            }

            @Override
            public DataResult<JsonElement> encodeJson(A value) {
                return encodeFields(value, new JsonObject()).map(o -> o);
            }
        };
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(o -> decodeFields(o).map(to), (s, o) -> encodeFields(from.apply(s), o));
    }

    static <A> MapCodec<A> of(Function<JsonObject, DataResult<A>> decode, BiFunction<A, JsonObject, DataResult<JsonObject>> encode) {
        return new MapCodec<>() {
            @Override
            public DataResult<A> decodeFields(JsonObject object) { return decode.apply(object); }

            @Override
            public DataResult<JsonObject> encodeFields(A value, JsonObject out) { return encode.apply(value, out); }
        };
    }
}
