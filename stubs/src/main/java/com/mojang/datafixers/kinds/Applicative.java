// Stand-in for DataFixerUpper's Applicative: reduced to the single operation Products.Pn.apply needs.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

public interface Applicative<F extends K1> {
    // Combines the field boxes into one box whose value is built from their values, in order.
    <R> App<F, R> combine(Function<Object[], R> constructor, List<? extends App<F, ?>> fields);
}
