package app.callback;

import app.model3.NotificationResponseModel;

/**
 * Callbacks of the notification list.
 */
public interface NotificationCallbacks {
    interface OnNotificationClickListener {
        void onNotificationClick(NotificationResponseModel item);
    }
}
