/*
 * Callback receiving a tagged list of SingleProductOfStoreResponseModel values, a tagged error, or
 * a scoped log message.
 */
package app.callback;

import java.util.List;

import app.model3.SingleProductOfStoreResponseModel;

public interface OutputSink {
    void acceptOutput(List<SingleProductOfStoreResponseModel> output, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
}
