/*
 * Forwards a click on a notification row to the listener, passing the NotificationResponseModel
 * fixed at construction.
 */
package app.notification.model;

import android.view.View;

import app.callback.NotificationCallbacks;
import app.model3.NotificationResponseModel;

public final class ItemClickListener implements View.OnClickListener {
    public final NotificationResponseModel item;

    public final NotificationCallbacks.OnNotificationClickListener listener;

    public ItemClickListener(NotificationAdapter.ViewHolder viewHolder, NotificationResponseModel item, NotificationCallbacks.OnNotificationClickListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // A null listener makes the click do nothing instead of throwing NullPointerException.
        if (listener != null) {
            listener.onNotificationClick(item);
        }
    }
}
