/*
 * Handles a tap on the category screen's toolbar navigation icon by calling onBackClick on the
 * screen's listener. The listener is read at click time, and nothing happens while none is set.
 */
package app.productcategory;

import android.view.View;

public final class NavigationClickListener implements
        View.OnClickListener {
    public final ProductCategoryViewImpl screen;

    public NavigationClickListener(ProductCategoryViewImpl productCategoryViewImpl) {
        this.screen = productCategoryViewImpl;
    }

    @Override
    public final void onClick(View view) {
        ProductCategoryView.ProductCategoryListener productCategoryListener = this.screen.listener;
        if (productCategoryListener != null) {
            productCategoryListener.onBackClick();
        }
    }
}
