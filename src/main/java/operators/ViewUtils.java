/*
 * Keeps one Supplier in SupplierHolder, set when the holder is made and read through its public
 * field.
 */
package operators;

import functional.Supplier;

public final class ViewUtils {

    /**
     * Holds the supplier that SupplierExtractor calls.
     */
    public static final class SupplierHolder {
        public final Supplier supplier;

        public SupplierHolder(Supplier supplier) {
            this.supplier = supplier;
        }
    }
}
