package functional;

/**
 * A functional interface that supplies a value.
 *
 * @param <R> the type of the supplied result
 */
public interface Supplier<R> {

    /**
     * Returns a result supplied by this interface.
     *
     * @return the supplied result
     */
    R get();

}
