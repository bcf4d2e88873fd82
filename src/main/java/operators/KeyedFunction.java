package operators;

import functional.Function;

/**
 * A function from keys to values.
 *
 * @param <P> the type of the parameter to the operation
 * @param <R> the type of the result of the operation.
 */
public interface KeyedFunction<P, R> extends Function<P, R> {

}
