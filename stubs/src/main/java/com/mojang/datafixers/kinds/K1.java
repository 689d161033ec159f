// Stand-in for DataFixerUpper's K1: marker for type constructors, only so the builder generics type-check.
package com.mojang.datafixers.kinds;

public interface K1 {
}
