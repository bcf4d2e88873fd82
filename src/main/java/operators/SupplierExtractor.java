package operators;

import functional.Function;

/**
 * Returns the value supplied by the holder it is given.
 */
public class SupplierExtractor implements Function {

    /**
     * Calls the holder's supplier on every apply; nothing is cached between calls.
     */
    @Override
    public Object apply(Object item) {
        // Any item that is not a ViewUtils.SupplierHolder throws ClassCastException here.
        ViewUtils.SupplierHolder holder = (ViewUtils.SupplierHolder) item;
        return holder.supplier.get();
    }
}
