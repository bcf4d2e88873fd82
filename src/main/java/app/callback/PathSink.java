/*
 * Callback receiving one tagged SingleProductOfStoreResponseModel, a tagged error, or a scoped log
 * message, where OutputSink takes lists.
 */
package app.callback;

import app.model3.SingleProductOfStoreResponseModel;

public interface PathSink {
    void acceptPath(SingleProductOfStoreResponseModel path, String tag);

    void reportError(Throwable error, String tag);

    void logInfo(String scope, String message);
}
