package scope;

/**
 * A named scope.
 */
public interface Scope {

    String getName();

}
