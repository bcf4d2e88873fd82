/*
 * Contract for the product category screen: it exposes its root view and accepts one listener. The
 * listener receives cart and back taps, plus product events such as image or detail taps,
 * quantity, selection and favorite changes, sharing, and additions or removals with a quantity.
 */
package app.productcategory;

import android.view.View;

import app.model3.ProductResponse;

public interface ProductCategoryView {
    View getView();

    void setListener(ProductCategoryListener listener);

    interface ProductCategoryListener {
        void onCartClick();

        void onBackClick();

        void onProductImageClick(ProductResponse product);

        void onProductDetailClick(ProductResponse product);

        void onProductQuantityChanged(ProductResponse product, int quantity);

        void onProductSelectionChanged(ProductResponse product, boolean isSelected);

        void onProductFavoriteChanged(ProductResponse product, int quantity);

        void onProductShareClick(ProductResponse product);

        void onProductAdded(ProductResponse product, int quantity);

        void onProductRemoved(ProductResponse product, int quantity);
    }
}
