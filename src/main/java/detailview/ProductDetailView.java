/*
 * Contract of the product detail screen: the root view, and bind, which gives one listener every
 * action of the screen. That covers back, cart and amount controls for the main product, and the
 * select, add, remove and amount actions of each suggested product.
 */
package detailview;

import android.view.View;

import app.model3.Product;

/**
 * View of the product detail screen: its root, and one listener for its buttons and for the
 * suggested-products row.
 */
public interface ProductDetailView {
    View getRootView();

    void bind(ProductDetailViewListener listener);

    interface ProductDetailViewListener {
        void onBackClick();

        void onCartClick();

        void onAddToCartClick();

        void increaseAmount();

        void decreaseAmount();

        /**
         * The implementation calls this with the parsed text of the shown amount field, once it
         * has stayed unchanged for 500 ms.
         */
        void onAmountEntered(int amount);

        void onFavouriteClicked();

        void openNewProductList();

        void showDetailWeightPicker();

        void onSuggestProductClick(Product itemData);

        void showSingleWeightPicker(Product productResponse);

        void onWishListToggled(Product productResponse, boolean isFavourite);

        void selectSuggestItem(Product item, int position);

        void onSuggestDecreaseClick(Product item, int position);

        void onSuggestIncreaseClick(Product item, int position);

        void onSuggestRemoveClick(Product item);

        void onSuggestAmountChanged(Product item, int amount);
    }
}
