package transform;

/**
 * Turns one value into another.
 */
public interface Transform {

    Object transform(Object value);

}
