/*
 * Lacks the SDK's background image layout, template fields and toJSONObject().
 */
package com.onesignal;

import java.util.List;

import org.json.JSONObject;

/** Stand-in for the OneSignal push SDK (not served): a notification's payload, with the fields the app reads. */
public class OSNotificationPayload {
    public String notificationID;
    public String title;
    public String body;
    public JSONObject additionalData;
    public String smallIcon;
    public String largeIcon;
    public String bigPicture;
    public String smallIconAccentColor;
    public String launchURL;
    public String sound;
    public String ledColor;
    public int lockScreenVisibility = 1;
    public String groupKey;
    public String groupMessage;
    public List<ActionButton> actionButtons;
    public String fromProjectNumber;
    public String collapseId;
    public int priority;
    public String rawPayload;

    public static class ActionButton {
        public String id;
        public String text;
        public String icon;
    }
}
