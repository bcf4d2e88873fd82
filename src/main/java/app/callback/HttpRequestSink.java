/*
 * Callback receiving a tagged GeocodeResult, or a tagged error, a scoped log message, or a
 * tag-only warning.
 */
package app.callback;

import app.model3.GeocodeResult;

public interface HttpRequestSink {
    void acceptRequest(GeocodeResult request, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
    void reportWarning(String tag);
}
