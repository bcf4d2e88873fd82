/*
 * Inflates the saved-address layout and relays its back button to the listener given in
 * setListener; the listener's other calls are not made from this class.
 */
package app.view;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

/**
 * Inflates activity_delivery_address and reports its back button to the listener.
 */
public final class DeliveryAddressViewImpl implements DeliveryAddressView, View.OnClickListener {
    public final View rootView;
    public DeliveryAddressListener listener;

    public DeliveryAddressViewImpl(LayoutInflater inflater) {
        this.rootView = inflater.inflate(R.layout.activity_delivery_address, null);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public void setListener(DeliveryAddressListener listener) {
        this.listener = listener;
        this.rootView.findViewById(R.id.btnBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A null listener passed to setListener still wires the button, so this check is what
        // keeps its taps silent.
        if (this.listener != null && view.getId() == R.id.btnBack) {
            this.listener.onBackRequested();
        }
    }
}
