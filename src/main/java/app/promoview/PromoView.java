/*
 * Contract between a promotion product screen and its controller: the view exposes its inflated
 * root and reports user actions to a PromoListener registered through setListener.
 */
package app.promoview;

import android.view.View;

import app.model3.CategoryPromotionResponseModel;
import app.model3.ProductByTagResponseModel;

public interface PromoView {

    /**
     * Of these callbacks, PromoViewImpl itself calls only onCartClicked, onBackRequested and
     * toggleFilterVisibility.
     */
    public interface PromoListener {
        void onAddToCart(ProductByTagResponseModel product, int position);

        void onBackRequested();

        void onCartClicked();

        void onCategorySelected(int position, CategoryPromotionResponseModel category);

        void onProductShippingSelected(ProductByTagResponseModel product, int position);

        void toggleFilterVisibility();

        void onProductClicked(ProductByTagResponseModel product, int position);

        void openProductDetail(ProductByTagResponseModel product);

        void onProductLongClicked(ProductByTagResponseModel product, int position);

        void showWeightPicker(ProductByTagResponseModel product);

        void onProductRemoved(ProductByTagResponseModel product);

        void onWishListToggled(ProductByTagResponseModel product, boolean available);

        void onFilterSelected(String tagName, int position);
    }

    View getRootView();

    /**
     * PromoViewImpl attaches its click handlers only inside this call, so its controls do nothing
     * until a listener is set.
     */
    void setListener(PromoListener listener);
}
