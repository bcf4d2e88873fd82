package deliveryreview;

import android.view.View;

/**
 * View of the review screen: its root, and the back and confirm buttons.
 */
public interface DeliveryMethodDeliveryReviewView {
    View getRoot();

    void setListener(Listener listener);

    interface Listener {
        void onConfirm();

        void onBack();
    }
}
