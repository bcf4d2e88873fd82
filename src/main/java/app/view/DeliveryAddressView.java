package app.view;

import android.view.View;

import app.model3.ShippingAddressResponse;

/**
 * The saved delivery addresses screen: its root view and the listener for the back button and
 * the address rows.
 */
public interface DeliveryAddressView {
    interface DeliveryAddressListener {
        void onBackRequested();

        void onAddAddressClicked();

        void onSetPrimaryAddress(int position, ShippingAddressResponse itemData);

        void onEditAddress(ShippingAddressResponse itemData);

        void showDeleteConfirm(ShippingAddressResponse itemData);
    }

    View getRootView();

    void setListener(DeliveryAddressListener listener);
}
