/*
 * Callback receiving a tagged OrderHistoryCountResponseModel, a tagged error, or a scoped log
 * message.
 */
package app.callback;

import app.model3.OrderHistoryCountResponseModel;

public interface QueryResultSink {
    void acceptQuery(OrderHistoryCountResponseModel query, String tag);

    void reportError(Throwable error, String tag);

    void logInfo(String scope, String message);
}
