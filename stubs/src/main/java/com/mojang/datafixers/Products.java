// Stand-in for DataFixerUpper's Products: the field groups that RecordCodecBuilder's group(...).apply(...) goes through.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import java.util.List;
import java.util.function.BiFunction;

public final class Products {
    private Products() {
    }

    public record P2<F extends K1, T1, T2>(App<F, T1> t1, App<F, T2> t2) {
        /**
         * DataFixerUpper routes this through the applicative's point and ap2, with ap3 to ap5 for
         * the larger groups; this stub hands every field to one combine call.
         */
        public <R> App<F, R> apply(Applicative<F> instance, BiFunction<T1, T2, R> function) {
            return instance.combine(v -> function.apply(cast(v[0]), cast(v[1])), List.of(t1, t2));
        }
    }

    public record P3<F extends K1, T1, T2, T3>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
        public <R> App<F, R> apply(Applicative<F> instance, Function3<T1, T2, T3, R> function) {
            return instance.combine(v -> function.apply(cast(v[0]), cast(v[1]), cast(v[2])), List.of(t1, t2, t3));
        }
    }

    public record P4<F extends K1, T1, T2, T3, T4>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4) {
        public <R> App<F, R> apply(Applicative<F> instance, Function4<T1, T2, T3, T4, R> function) {
            return instance.combine(v -> function.apply(cast(v[0]), cast(v[1]), cast(v[2]), cast(v[3])),
                List.of(t1, t2, t3, t4));
        }
    }

    public record P5<F extends K1, T1, T2, T3, T4, T5>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3,
                                                    App<F, T4> t4, App<F, T5> t5) {
        public <R> App<F, R> apply(Applicative<F> instance, Function5<T1, T2, T3, T4, T5, R> function) {
            return instance.combine(v -> function.apply(cast(v[0]), cast(v[1]), cast(v[2]), cast(v[3]), cast(v[4])),
                List.of(t1, t2, t3, t4, t5));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }
}
