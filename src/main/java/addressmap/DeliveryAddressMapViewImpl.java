/*
 * Inflates the map picker layout once and forwards clicks on its back and confirm buttons to one
 * listener. Neither button reacts until setListener runs, because that call both stores the
 * listener and attaches this object as the click handler of both buttons.
 */
package addressmap;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

/**
 * Inflates activity_delivery_address_map and reports its back and confirm buttons to the listener.
 */
public final class DeliveryAddressMapViewImpl implements DeliveryAddressMapView, View.OnClickListener {
    public final View root;
    public Listener listener;

    public DeliveryAddressMapViewImpl(LayoutInflater inflater) {
        this.root = inflater.inflate(R.layout.activity_delivery_address_map, null);
    }

    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
        root.findViewById(R.id.btnBack).setOnClickListener(this);
        root.findViewById(R.id.btnConfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // After setListener(null) the handlers stay attached, so clicks are then silently ignored.
        if (listener == null) {
            return;
        }
        if (view.getId() == R.id.btnBack) {
            listener.onBack();
        } else if (view.getId() == R.id.btnConfirm) {
            listener.onConfirm();
        }
    }
}
