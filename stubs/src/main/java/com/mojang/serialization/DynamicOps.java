// Stand-in for DataFixerUpper's DynamicOps: just enough to move values between a format and JSON.
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    T createNumeric(Number i);

    T createString(String value);

    T createBoolean(boolean value);

    T createList(Stream<T> input);

    T createMap(Map<T, T> map);

    // Walks input and rebuilds it with outOps' create methods.
    <U> U convertTo(DynamicOps<U> outOps, T input);
}
