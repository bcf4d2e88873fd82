/*
 * Builds the order-detail screen and turns taps on back, cancel and re-order into the three
 * listener calls. The handlers are attached in setListener, so the buttons stay inert until it
 * runs, and a later call replaces the listener for all three.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.priravio.cpfreshmart.R;

/**
 * Inflates activity_order_history_detail and hands back, cancel and re-order taps to the
 * listener.
 */
public final class OrderListView implements OrderListContract, View.OnClickListener {
    public final View rootView;
    public OrderListener listener;

    public OrderListView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_order_history_detail, null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setListener(OrderListener listener) {
        this.listener = listener;
        ((ImageView) rootView.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((AppCompatButton) rootView.findViewById(R.id.btnCancelOrder)).setOnClickListener(this);
        ((AppCompatButton) rootView.findViewById(R.id.btnReOrder)).setOnClickListener(this);
    }

    /**
     * Only the three buttons registered in setListener arrive here; the casts there fail if a
     * layout id names a view of another type.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            listener.onBackClicked();
        } else if (id == R.id.btnCancelOrder) {
            listener.showCancelReasonDialog();
        } else if (id == R.id.btnReOrder) {
            listener.onReorderClicked();
        }
    }
}
