/** Stand-in for DataFixerUpper's DataResult: a value or an error message. */
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public final class DataResult<R> {
    public record Error<R>(String message) { }

    private final R value;
    private final Supplier<String> error;

    private DataResult(R value, Supplier<String> error) { this.value = value; this.error = error; }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }

    public boolean isSuccess() { return error == null; }
    public boolean isError() { return error != null; }
    public Optional<R> result() { return error == null ? Optional.ofNullable(value) : Optional.empty(); }
    public Optional<Error<R>> error() { return error == null ? Optional.empty() : Optional.of(new Error<>(error.get())); }

    /**
     * Errors here carry no partial value, so on error this returns empty; in DataFixerUpper an
     * error may hold a partial result, and this method then returns that partial result.
     */
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (error != null) onError.accept(error.get());
        return result();
    }

    public R getOrThrow() {
        if (error != null) throw new IllegalStateException(error.get());
        return value;
    }

    public <U> DataResult<U> map(Function<? super R, ? extends U> f) {
        return error != null ? error(error) : success(f.apply(value));
    }

    public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> f) {
        return error != null ? error(error) : f.apply(value);
    }

    public DataResult<R> mapError(UnaryOperator<String> f) {
        Supplier<String> e = error;
        return e == null ? this : error(() -> f.apply(e.get()));
    }

    @Override
    public String toString() { return error == null ? "DataResult[" + value + "]" : "DataResult.Error[" + error.get() + "]"; }
}
