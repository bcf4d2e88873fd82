/*
 * Contract for the favorite store screen: a view that exposes its root, and a Listener that
 * receives back, retry and per-item add, remove and update events carrying ShippingAddressResponse
 * entries.
 */
package app.favorite;

import android.view.View;

import app.model3.ShippingAddressResponse;

public interface FavoriteView {
    interface Listener {
        void onBack();

        void onItemAdded(ShippingAddressResponse favoriteItem);

        void onItemRemoved(ShippingAddressResponse favoriteItem);

        void onItemUpdated(int dataIndex, ShippingAddressResponse favoriteItem);

        void onRetry();
    }

    View getView();

    void setListener(Listener listener);
}
