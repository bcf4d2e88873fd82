/*
 * Shows the maintenance notice from its layout, with this object as the close button's click
 * handler. setListener stores the listener and wires btnClose, so taps do nothing until it is
 * called.
 */
package maintenance;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

/**
 * The maintenance notice page (layout activity_maintenance). Its close button reports close().
 */
public final class MaintenanceViewImpl implements MaintenanceView, View.OnClickListener {
    public final View rootView;
    public Listener listener;

    public MaintenanceViewImpl(LayoutInflater layoutInflater) {
        this.rootView = layoutInflater.inflate(R.layout.activity_maintenance, null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
        rootView.findViewById(R.id.btnClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener field is public and may be reset, so a tap with no listener is ignored.
        if (listener != null) {
            listener.close();
        }
    }
}
