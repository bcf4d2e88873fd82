/*
 * Callback receiving a tagged OrderResponseModel, or a tagged error, a scoped log message, or a
 * tag-only warning.
 */
package app.callback;

import app.model3.OrderResponseModel;

public interface RecordSink {
    void acceptRecord(OrderResponseModel record, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
    void reportWarning(String tag);
}
