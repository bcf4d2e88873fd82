/*
 * Click handler bound to one order-history row that forwards its order to the list's
 * OrderClickListener.
 */
package app.orderhistory;

import android.view.View;

import app.model3.OrderHistoryResponseModel;
import app.orderlist.OrderListAdapter.OrderClickListener;

public final class ItemClickListener implements View.OnClickListener {
    public final OrderClickListener listener;
    public final OrderHistoryResponseModel item;

    public ItemClickListener( ActivityCallback.ViewHolder holder, OrderHistoryResponseModel item, OrderClickListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        // A null listener makes the click a no-op instead of throwing.
        if (listener != null) listener.openOrderDetail(item);
    }
}
