/*
 * Callback receiving a tagged SyncAccountResponseModel, or a tagged error, a tag-only warning, or
 * a scoped log message.
 */
package app.callback;

import app.model3.SyncAccountResponseModel;

public interface RouteSink {
    void acceptRoute(SyncAccountResponseModel route, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
