/*
 * Builds the delivery review screen from its layout and sends a tap on btnBack to onBack and a tap
 * on btnConfirm to onConfirm of the given listener.
 */
package deliveryreview;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

/**
 * Inflates activity_delivery_method_delivery_review; btnBack goes back and btnConfirm confirms.
 */
public final class DeliveryMethodDeliveryReviewViewImpl implements DeliveryMethodDeliveryReviewView {
    public final View root;

    public DeliveryMethodDeliveryReviewViewImpl(LayoutInflater inflater) {
        this.root = inflater.inflate(R.layout.activity_delivery_method_delivery_review, null);
    }

    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public void setListener(Listener listener) {
        // Each call replaces both click handlers. A null listener fails only when a button is
        // tapped.
        root.findViewById(R.id.btnBack).setOnClickListener(v -> listener.onBack());
        root.findViewById(R.id.btnConfirm).setOnClickListener(v -> listener.onConfirm());
    }
}
