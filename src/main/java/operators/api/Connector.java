package operators.api;

import scope.Scope;

import transform.Transform;

/**
 * A Scope that also exposes the Transform it applies.
 */
public interface Connector extends Scope {

    /**
     * Retrieves the transformation of this Connector.
     */
    Transform getTransform();

}
