package views;

import android.view.View;

public interface OrderListContract {
    View getRootView();

    void setListener(OrderListener listener);

    /**
     * The listener of an order's line items.
     */
    interface OrderItemListener {
    }

    /**
     * The order detail's buttons: back, cancel the order, order it again.
     */
    interface OrderListener extends OrderItemListener {
        void onBackClicked();

        void showCancelReasonDialog();

        void onReorderClicked();
    }
}
