package com.onesignal;

/** Stand-in for the OneSignal push SDK (not served): a subscription change, from one state to another. */
public class OSSubscriptionStateChanges {
    private final OSSubscriptionState from;
    private final OSSubscriptionState to;

    public OSSubscriptionStateChanges(OSSubscriptionState from, OSSubscriptionState to) {
        this.from = from;
        this.to = to;
    }

    public OSSubscriptionState getFrom() { return from; }

    public OSSubscriptionState getTo() { return to; }
}
