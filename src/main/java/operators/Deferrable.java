package operators;

import functional.Supplier;

/**
 * An operation that produces a value.
 *
 * @param <T> the type of the value to be produced.
 */
public interface Deferrable<T> extends Supplier<T> {

}
