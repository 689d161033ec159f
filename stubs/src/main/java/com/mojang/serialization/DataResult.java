// Stand-in for DataFixerUpper's DataResult: a value or an error message, without partial results.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public final class DataResult<R> {
    private final R value;
    private final String message;

    private DataResult(R value, String message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }

    /**
     * The supplier runs at once; DataFixerUpper keeps it and builds the text only when read.
     */
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message.get()); }

    public Optional<R> result() { return isSuccess() ? Optional.ofNullable(value) : Optional.empty(); }

    public Optional<Error<R>> error() { return isSuccess() ? Optional.empty() : Optional.of(new Error<>(message)); }

    public boolean isSuccess() { return message == null; }

    public boolean isError() { return message != null; }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return isSuccess() ? success(function.apply(value)) : new DataResult<>(null, message);
    }

    @SuppressWarnings("unchecked")
    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> function) {
        return isSuccess() ? (DataResult<T>) function.apply(value) : new DataResult<>(null, message);
    }

    public DataResult<R> mapError(UnaryOperator<String> function) {
        return isSuccess() ? this : new DataResult<>(null, function.apply(message));
    }

    public R getOrThrow() { return getOrThrow(IllegalStateException::new); }

    public <E extends Throwable> R getOrThrow(Function<String, E> exceptionSupplier) throws E {
        if (isError()) {
            throw exceptionSupplier.apply(message);
        }
        return value;
    }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (isError()) {
            onError.accept(message);
        }
        // An error always gives an empty Optional here; DataFixerUpper returns its partial result
        // when it has one.
        return result();
    }

    @Override
    public String toString() {
        return isSuccess() ? "DataResult.Success[" + value + "]" : "DataResult.Error['" + message + "']";
    }

    public record Error<R>(String message) {
    }
}
