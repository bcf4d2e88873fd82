/*
 * Callback receiving a tagged CreditCardDeleteResponseModel result or a tagged error; it has no
 * warning method, only scoped logging.
 */
package app.callback;

import app.model3.CreditCardDeleteResponseModel;

public interface AssetResultSink {
    void acceptResult(CreditCardDeleteResponseModel result, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
}
