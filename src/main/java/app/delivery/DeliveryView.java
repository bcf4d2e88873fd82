/*
 * Contract between the delivery screen and its host: getView supplies the root view, and
 * setListener takes the receiver of back and next events.
 */
package app.delivery;

import android.view.View;

public interface DeliveryView {

    public interface DeliveryListener {
        void onBack();

        void onNext();
    }

    View getView();

    void setListener(DeliveryListener baseDeliveryListener);
}
