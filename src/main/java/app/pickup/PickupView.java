/*
 * Declares the contract between a pickup screen view and the code handling its events: the view
 * exposes its root, accepts a map to bind and a listener, and reports taps, search text, marker
 * clicks and selections through Listener.
 */
package app.pickup;

import android.view.View;

import app.model3.CollectStoreLocation;
import app.model3.LocationServiceItem;
import app.model3.ShippingAddressResponse;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public interface PickupView {

    void bindMap(GoogleMap map);

    View getView();

    /**
     * Implementations forward their events to the listener passed here.
     */
    void setListener(Listener listener);

    interface Listener {

        void onBackClicked();

        void onBackSearchClicked();

        void onClearSearchClicked();

        void onConfirmClicked();

        void onMarkerClicked(Marker marker);

        void onPickupPointSelected(ShippingAddressResponse shippingAddressResponse);

        void onPlaceSelected(CollectStoreLocation collectStoreLocation);

        void onProvinceSelected(LocationServiceItem locationServiceItem);

        /**
         * Receives the full current text of the search field after each change.
         */
        void onSearchTextChanged(String query);

        void onSelectPlaceClicked();

        void onSelectProvinceClicked();
    }
}
