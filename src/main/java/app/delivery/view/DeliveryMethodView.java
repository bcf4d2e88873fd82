/*
 * Defines what a delivery-method page offers: its root view and a listener slot. The listener
 * interface has four click callbacks and two more that take a LocationServiceItem or a
 * ShippingAddressResponse.
 */
package app.delivery.view;

import android.view.View;

import app.model3.LocationServiceItem;
import app.model3.ShippingAddressResponse;

public interface DeliveryMethodView {
    View getRootView();

    void setListener(DeliveryMethodListener listener);

    public interface DeliveryMethodListener {
        void onBackClick();
        void onProvinceClick();
        void onConfirmClick2();
        void onPlaceClick();
        void onAddressChanged(LocationServiceItem addressServiceResponse);
        void onMethodLoaded(ShippingAddressResponse shippingAddressResponse);
    }
}
