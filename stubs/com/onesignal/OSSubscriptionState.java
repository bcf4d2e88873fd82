package com.onesignal;

/** Stand-in for the OneSignal push SDK (not served): one push subscription state of the device. */
public class OSSubscriptionState {
    private final boolean subscribed;
    private final String userId;

    public OSSubscriptionState(boolean subscribed, String userId) {
        this.subscribed = subscribed;
        this.userId = userId;
    }

    public boolean getSubscribed() { return subscribed; }

    public String getUserId() { return userId; }
}
