// Stand-in for DataFixerUpper's App: marker for "F applied to A", only so the builder generics type-check.
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {
}
