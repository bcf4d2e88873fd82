package app.notification;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * Receiving a notification changes nothing on screen; only the opened handler starts activities.
 */
public final class NotificationReceivedListener implements OneSignal.NotificationReceivedHandler {

    @Override
    public void notificationReceived(OSNotification notification) {
        // The additional data is read but not used.
        JSONObject data = notification.payload.additionalData;
    }
}
