/*
 * Serializable here, unlike the SDK's Parcelable result, and it has no credential or error data.
 */
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineProfile;

/** Stand-in for the LINE SDK (not served): the outcome of a sign-in. */
public class LineLoginResult implements java.io.Serializable {
    private final LineApiResponseCode responseCode;
    private final LineProfile lineProfile;
    private final LineIdToken lineIdToken;

    public LineLoginResult(LineApiResponseCode responseCode, LineProfile lineProfile, LineIdToken lineIdToken) {
        this.responseCode = responseCode;
        this.lineProfile = lineProfile;
        this.lineIdToken = lineIdToken;
    }

    public LineApiResponseCode getResponseCode() { return responseCode; }

    public LineProfile getLineProfile() { return lineProfile; }

    public LineIdToken getLineIdToken() { return lineIdToken; }
}
