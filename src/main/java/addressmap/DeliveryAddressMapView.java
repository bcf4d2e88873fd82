package addressmap;

import android.view.View;

/**
 * The map point picker's screen: its root view and the listener for the back and confirm buttons.
 */
public interface DeliveryAddressMapView {
    interface Listener {
        void onBack();

        void onConfirm();
    }

    View getRoot();

    void setListener(Listener listener);
}
