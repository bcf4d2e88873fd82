/*
 * Builds the order-history screen from its layout and turns taps on the back button and the shop
 * button into listener calls. The host takes the view from getView() and must call setListener()
 * before the buttons respond, because the click handlers are attached only there.
 */
package orderhistory;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.priravio.cpfreshmart.R;

/**
 * Inflates activity_order_history; back and the empty list's shop button go to the listener.
 */
public final class OrderHistoryScreen implements OrderHistoryView, View.OnClickListener {
    public final View view;
    public OrderClickListener listener;

    public OrderHistoryScreen(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.activity_order_history, null);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setListener(OrderClickListener listener) {
        this.listener = listener;
        ((ImageView) view.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((AppCompatButton) view.findViewById(R.id.btnGoShopping)).setOnClickListener(this);
    }

    @Override
    public void onClick(View clicked) {
        // Only the two buttons registered in setListener reach here, so by then the listener has
        // already been stored.
        if (clicked.getId() == R.id.btnBack) {
            listener.onBack();
        } else if (clicked.getId() == R.id.btnGoShopping) {
            listener.goHome();
        }
    }
}
