/*
 * Callback receiving a tagged ProfileResponseModel save; failures are untagged, and separate calls
 * carry a free-text note, a formatted warning, or a log.
 */
package app.callback;

import app.model3.ProfileResponseModel;

public interface DeviceStateSink {
    void acceptSave(ProfileResponseModel save, String tag);
    void reportFailure(Throwable error);
    void reportNote(String note);
    void reportWarning(String formatted);
    void logInfo(String scope, String message);
}
