/*
 * Callback receiving a tagged PaymentGetResourceResponseModel, a tagged error, or a scoped log
 * message.
 */
package app.callback;

import app.model3.PaymentGetResourceResponseModel;

public interface TableSink {
    void acceptTable(PaymentGetResourceResponseModel table, String tag);

    void reportError(Throwable error, String tag);

    void logInfo(String scope, String message);
}
