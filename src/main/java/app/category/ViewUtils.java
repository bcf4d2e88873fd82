/*
 * Returns the context of the given screen's content view; the name argument is not read.
 */
package app.category;

import android.content.Context;

import products.ProductScreen;

public final class ViewUtils {
    public static final Context getViewContext(ProductScreen screen, String name) {
        Context context = screen.getContentView().getContext();
        return context;
    }
}
