package com.onesignal;

/** Stand-in for the OneSignal push SDK (not served): the result handed to the opened handler. */
public class OSNotificationOpenResult {
    public OSNotification notification;
}
