// Stand-in for DataFixerUpper's RecordCodecBuilder: builds object codecs from field MapCodecs and their getters.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final Function<JsonObject, DataResult<F>> decoder;
    // Encoding starts from the whole object, since only the getters know where each field's value lives.
    private final BiFunction<O, JsonObject, DataResult<JsonObject>> encoder;

    private RecordCodecBuilder(Function<JsonObject, DataResult<F>> decoder, BiFunction<O, JsonObject, DataResult<JsonObject>> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(codec::decodeFields, (o, out) -> codec.encodeFields(getter.apply(o), out));
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> record = (RecordCodecBuilder<O, O>) builder.apply(new Instance<>());
        return new MapCodec<>() {
            @Override
            public DataResult<O> decodeFields(JsonObject object) {
                return record.decoder.apply(object);
            }

            @Override
            public DataResult<JsonObject> encodeFields(O value, JsonObject out) {
                return record.encoder.apply(value, out);
            }
        };
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static final class Mu<O> implements K1 {
    }

    public static final class Instance<O> implements Applicative<Mu<O>> {
        /**
         * Only groups of two to five fields exist in this stub, while DataFixerUpper's Instance
         * also groups a single field and up to sixteen.
         */
        public <T1, T2> Products.P2<Mu<O>, T1, T2> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2) {
            return new Products.P2<>(t1, t2);
        }

        public <T1, T2, T3> Products.P3<Mu<O>, T1, T2, T3> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3) {
            return new Products.P3<>(t1, t2, t3);
        }

        public <T1, T2, T3, T4> Products.P4<Mu<O>, T1, T2, T3, T4> group(
                App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3, App<Mu<O>, T4> t4) {
            return new Products.P4<>(t1, t2, t3, t4);
        }

        public <T1, T2, T3, T4, T5> Products.P5<Mu<O>, T1, T2, T3, T4, T5> group(
                App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3, App<Mu<O>, T4> t4, App<Mu<O>, T5> t5) {
            return new Products.P5<>(t1, t2, t3, t4, t5);
        }

        // Decodes every field in order (stopping at the first error) and hands the values to the constructor.
        @Override
        public <R> App<Mu<O>, R> combine(Function<Object[], R> constructor, List<? extends App<Mu<O>, ?>> fields) {
            List<RecordCodecBuilder<O, ?>> parts = fields.stream()
                .<RecordCodecBuilder<O, ?>>map(f -> (RecordCodecBuilder<O, ?>) f).toList();
            return new RecordCodecBuilder<>(object -> {
                DataResult<Object[]> values = DataResult.success(new Object[parts.size()]);
                for (int i = 0; i < parts.size(); i++) {
                    int index = i;
                    values = values.flatMap(v -> parts.get(index).decoder.apply(object).map(value -> {
                        v[index] = value;
                        return v;
                    }));
                }
                return values.map(constructor);
            }, (o, out) -> {
                DataResult<JsonObject> result = DataResult.success(out);
                for (RecordCodecBuilder<O, ?> part : parts) {
                    result = result.flatMap(json -> part.encoder.apply(o, json));
                }
                return result;
            });
        }
    }
}
