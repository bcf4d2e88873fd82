/*
 * Callback receiving tagged OrderErrorDetails, a tagged error, or a scoped log message.
 */
package app.callback;

import app.model3.OrderErrorDetails;

public interface IndexSink {
    void acceptIndex(OrderErrorDetails index, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
}
