/*
 * Builds the pick-up review screen and forwards its two button taps to a listener that is given
 * later.
 */
package pickupreview;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

/**
 * Inflates activity_pickup_at_shop_review; btnBack goes back and btnConfirm confirms.
 */
public final class PickupAtShopReviewViewImpl implements PickupAtShopReviewView {
    public final View root;

    public PickupAtShopReviewViewImpl(LayoutInflater inflater) {
        this.root = inflater.inflate(R.layout.activity_pickup_at_shop_review, null);
    }

    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public void setListener(Listener listener) {
        // The lambdas capture this listener argument rather than a field, so calling setListener
        // again replaces both handlers.
        root.findViewById(R.id.btnBack).setOnClickListener(v -> listener.onBack());
        root.findViewById(R.id.btnConfirm).setOnClickListener(v -> listener.onConfirm());
    }
}
