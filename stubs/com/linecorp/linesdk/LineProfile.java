/*
 * Serializable here, unlike the LINE SDK's LineProfile, which is Parcelable.
 */
package com.linecorp.linesdk;

import android.net.Uri;

/** Stand-in for the LINE SDK (not served): the signed-in user's LINE profile. */
public class LineProfile implements java.io.Serializable {
    private final String userId;
    private final String displayName;
    private final String pictureUrl;
    private final String statusMessage;

    public LineProfile(String userId, String displayName, String pictureUrl, String statusMessage) {
        this.userId = userId;
        this.displayName = displayName;
        this.pictureUrl = pictureUrl;
        this.statusMessage = statusMessage;
    }

    public String getUserId() { return userId; }

    public String getDisplayName() { return displayName; }

    public Uri getPictureUrl() { return pictureUrl == null ? null : Uri.parse(pictureUrl); }

    public String getStatusMessage() { return statusMessage; }
}
