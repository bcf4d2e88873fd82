package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK (not served): it keeps the handlers the app registers at start,
 * and hands a delivered notification to them as the SDK would when a push arrives and is opened.
 */
public final class OneSignal {
    /** The SDK's version string. */
    public static String a = "stand-in";
    /** The builder of the running init. */
    public static Builder H;

    static NotificationOpenedHandler openedHandler;
    static NotificationReceivedHandler receivedHandler;

    public static void init(Context context, String projectNumber, String appId,
                            NotificationOpenedHandler opened, NotificationReceivedHandler received) {
        openedHandler = opened;
        receivedHandler = received;
    }

    /** A push arrives and the user opens it: the handlers the app registered receive it. */
    public static void deliver(OSNotification notification) {
        if (receivedHandler != null) {
            receivedHandler.notificationReceived(notification);
        }
        if (openedHandler != null) {
            OSNotificationOpenResult result = new OSNotificationOpenResult();
            result.notification = notification;
            openedHandler.notificationOpened(result);
        }
    }

    /** The tags sent for this device (the SDK sends them to its server). */
    public static final java.util.Map<String, String> tags = new java.util.HashMap<>();
    static final java.util.List<OSSubscriptionObserver> subscriptionObservers = new java.util.ArrayList<>();
    /** Whether this device takes pushes; no push service here, so no player id is ever given. */
    public static boolean subscribed;

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        subscriptionObservers.add(observer);
    }

    public static void removeSubscriptionObserver(OSSubscriptionObserver observer) {
        subscriptionObservers.remove(observer);
    }

    public static void setSubscription(boolean enable) {
        subscribed = enable;
    }

    public static final class Builder {
        public Context a;
        public NotificationOpenedHandler b;
        public NotificationReceivedHandler c;
        public boolean d;
        public int e;

        public Builder(Context context, Object unused) {
            this.a = context;
        }
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }
}
