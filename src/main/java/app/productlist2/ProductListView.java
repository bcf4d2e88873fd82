/*
 * Contract for the product list screen: it exposes its root view and reports navigation taps and
 * per-item actions on ProductResponse entries, such as favoriting, quantity changes, selection and
 * sharing, to one registered Listener.
 */
package app.productlist2;

import android.view.View;

import app.model3.ProductResponse;

public interface ProductListView {
    View getRootView();


    interface Listener {
        void onBackClicked();
        void onCartClicked();
        void onItemFavorited(ProductResponse item);
        void onItemAdded(ProductResponse item, int quantity);
        void onItemUpdated(ProductResponse item, int quantity);
        void onItemRemoved(ProductResponse item, int quantity);
        void onItemLongPressed(ProductResponse item, int position);
        void onItemSelected(ProductResponse item);
        void onItemShared(ProductResponse item);
        void onItemCheckedChanged(ProductResponse item, boolean isChecked);
    }

    void setListener(ProductListView.Listener listener);
}
