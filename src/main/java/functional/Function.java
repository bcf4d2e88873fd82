package functional;

/**
 * A functional interface that applies an operation on one input.
 *
 * @param <P1> the type of the parameter to the operation
 * @param <R> the type of the result of the operation.
 */
public interface Function<P1, R> {

    /**
     * Applies this function to the given parameter.
     *
     * @param p1 the parameter.
     * @return the result
     */
    R apply(P1 p1);

}
