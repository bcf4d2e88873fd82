package functional;

/**
 * A functional interface that applies an operation on two input.
 *
 * @param <P1> the type of the first parameter to the operation
 * @param <P2> the type of the second parameter to the operation
 * @param <R> the type of the result of the operation.
 */
public interface BiFunction<P1, P2, R> {

    /**
     * Applies this function to the given parameters.
     *
     * @param p1 the first parameter.
     * @param p2 the second parameter.
     * @return the result
     */
    R apply(P1 p1, P2 p2);

}
