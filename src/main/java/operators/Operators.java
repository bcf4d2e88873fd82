package operators;

import dialog.ConfirmDialog;

import functional.Function;
import functional.Supplier;

/**
 * Creates deferred values and functions.
 */
public interface Operators {

    <T> Deferred<T> ifThenElse(Supplier<? extends T> supplier, Function<? super Boolean, ? extends T> ifTrue, Function<? super T, ConfirmDialog> ifFalse);

    <K, V> KeyedFunction<K, V> create(Function<? super K, ? extends V> function);

    <T> Deferred<T> startWith(Supplier<? extends T> supplier, T value);

    <K, V> ValueFunction<K, V> createSubject(Function<? super K, ? extends V> function);

    <K, V> Relay<K, V> createRelay();

    <T> Deferrable<T> toObservable(Supplier<? extends T> supplier);

    <T> Deferred<T> cache(Supplier<? extends T> supplier);

}
