package app.filter;

import event.ElementEvent;

/**
 * Some implementations change state on each call, so the same element can get different answers.
 */
public interface Filter {

    /**
     * Returns a flag indicating if the element correspond to defined criterion.
     *
     * @param key the element to be checked
     * @return true, if the element is relevant, otherwise - false
     */
    boolean matches(ElementEvent key);
}
