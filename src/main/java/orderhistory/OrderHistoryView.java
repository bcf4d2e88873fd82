package orderhistory;

import android.view.View;

import app.model3.OrderHistoryResponseModel;

public interface OrderHistoryView {
    View getView();

    void setListener(OrderClickListener listener);

    /**
     * The order list's actions: back, back to the shop, open one order.
     */
    interface OrderClickListener {
        void onBack();

        void goHome();

        void openOrderDetail(OrderHistoryResponseModel itemData);
    }
}
