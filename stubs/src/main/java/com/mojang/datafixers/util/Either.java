// Stand-in for DataFixerUpper's Either: holds exactly one of a left or a right value.
package com.mojang.datafixers.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public final class Either<L, R> {
    private final Optional<L> left;
    private final Optional<R> right;

    private Either(Optional<L> left, Optional<R> right) {
        this.left = left;
        this.right = right;
    }

    /**
     * Optional.of makes a null value throw in this stub, while DataFixerUpper's Either.left stores
     * null as given.
     */
    public static <L, R> Either<L, R> left(L value) { return new Either<>(Optional.of(value), Optional.empty()); }

    public static <L, R> Either<L, R> right(R value) { return new Either<>(Optional.empty(), Optional.of(value)); }

    public <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r) {
        return left.isPresent() ? l.apply(left.get()) : r.apply(right.get());
    }

    public Either<L, R> ifLeft(Consumer<? super L> consumer) {
        left.ifPresent(consumer);
        return this;
    }

    public Either<L, R> ifRight(Consumer<? super R> consumer) {
        right.ifPresent(consumer);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Either<?, ?> e && left.equals(e.left) && right.equals(e.right);
    }

    @Override
    public int hashCode() { return left.hashCode() * 31 + right.hashCode(); }
}
