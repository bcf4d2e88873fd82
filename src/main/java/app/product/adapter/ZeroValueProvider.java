/*
 * Supplies a ValueProvider that returns 0 for every index, shared through the single instance
 * created in the static initializer.
 */
package app.product.adapter;

import o6.ValueProvider;

public final class ZeroValueProvider implements ValueProvider
{
    public static final ZeroValueProvider instance;
    
    public ZeroValueProvider() {
    }
    
    @Override
    public final int valueAt(final int n) {
        return 0;
    }
    
    static {
        instance = new ZeroValueProvider();
    }
}
