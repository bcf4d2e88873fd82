/*
 * Contract between the screen that lists products for a tag and the code that drives it. The view
 * exposes its inflated root and accepts one listener, through which item actions (quantity
 * changes, removal, checks, clicks, details) and the back and cart buttons are reported.
 */
package app.producttag;

import android.view.View;

import app.model3.ProductByTagResponseModel;

public interface AllProductByTagView {
    View getRootView();

    void setListener(Listener listener);

    public static interface Listener {

        void onItemIncreased(ProductByTagResponseModel product, int position);

        void onItemDecreased(ProductByTagResponseModel product, int position);

        void onItemRemoved(ProductByTagResponseModel product);



        void onItemClick(ProductByTagResponseModel product);

        void onItemQuantityEdited(ProductByTagResponseModel product, int position);

        void onBackClicked();
        void onMyCartClicked();

        void onItemChecked(ProductByTagResponseModel product, int position);

        void onItemDetails(ProductByTagResponseModel product);

        void onItemCheckedChanged(ProductByTagResponseModel product, boolean isChecked);
    }
}
