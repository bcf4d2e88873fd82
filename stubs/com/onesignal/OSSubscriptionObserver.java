package com.onesignal;

/** Stand-in for the OneSignal push SDK (not served): told when the device's push subscription changes. */
public interface OSSubscriptionObserver {
    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
