/*
 * Callback receiving a tagged KbankPaymentResultResponse status, a tagged error, or a scoped log
 * message.
 */
package app.callback;

import app.model3.KbankPaymentResultResponse;

public interface JobStatusSink {
    void acceptStatus(KbankPaymentResultResponse status, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
}
