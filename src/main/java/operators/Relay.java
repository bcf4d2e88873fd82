package operators;

import functional.Function;

/**
 * A function from keys to values that passes each value on.
 *
 * @param <K> the type of the key
 * @param <V> the type of the value
 */
public interface Relay<K, V> extends Function<K, V> {

}
