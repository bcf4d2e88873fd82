package com.onesignal;

/** Stand-in for the OneSignal push SDK (not served): one received notification. */
public class OSNotification {
    public OSNotificationPayload payload;
}
