/*
 * Callback receiving an untagged VersionCheckResponse, while errors still carry a tag, alongside
 * scoped logging.
 */
package app.callback;

import app.model3.VersionCheckResponse;

public interface DeviceFrameSink {
    void acceptFrame(VersionCheckResponse frame);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
}
