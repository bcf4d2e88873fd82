package app.promoview;

import android.view.View;

import app.model3.CategoryPromotionResponseModel;
import app.model3.ProductByTagResponseModel;

public interface PromoView {

    public interface PromoListener {
        void onAddToCart(ProductByTagResponseModel product, int position);

        void onBack();

        void onCartClicked();

        void onCategorySelected(int position, CategoryPromotionResponseModel category);

        void onFavoriteChanged(ProductByTagResponseModel product, int position);

        void onFilterClicked();

        void onProductClicked(ProductByTagResponseModel product);

        void onProductDetailClicked(ProductByTagResponseModel product);

        void onProductLongClicked(ProductByTagResponseModel product);

        void onQuantityChanged(ProductByTagResponseModel product, int position);

        void onRemoveFromCart(ProductByTagResponseModel product, int position);

        void onStockChanged(ProductByTagResponseModel product, boolean available);

        void onTagClicked(String tagName, int position);
    }

    View getView();

    void setListener(PromoListener listener);
}
