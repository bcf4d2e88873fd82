package app.view;

import android.view.View;

import app.model3.CategoryResponseModel;
import app.model3.Child;
import app.model3.ProductResponse;

/**
 * View of the Categories tab: its root and one listener for the view's sort button and for the
 * category, child-category, sort and product-card adapters.
 */
public interface CategoriesView {
    View getRootView();

    void setListener(ProductActionListener listener);

    interface ProductActionListener {
        void toggleFilterPanel();

        void onCategoryClicked(int position, CategoryResponseModel category);

        void onChildCategoryClicked(Child item);

        void onSortSelected(String sortLabel, int sortIndex);

        void onSelectWeightClicked(ProductResponse product);

        void onQuantityIncreased(ProductResponse item, int position);

        void onQuantityDecreased(ProductResponse item, int position);

        void onRemoveFromCartClicked(ProductResponse item);

        void onProductClicked(ProductResponse item);

        void onProductSelected(ProductResponse product, int position);

        void onWishlistClicked(ProductResponse product, boolean isFav);

        void onCartQuantityChanged(ProductResponse product, int quantity);
    }
}
