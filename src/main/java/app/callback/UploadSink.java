/*
 * Callback receiving a tagged PaymentSetPrimarySaveCardResponse, a tagged error, or a scoped log
 * message.
 */
package app.callback;

import app.model3.PaymentSetPrimarySaveCardResponse;

public interface UploadSink {
    void acceptUpload(PaymentSetPrimarySaveCardResponse upload, String tag);

    void reportError(Throwable error, String tag);

    void logInfo(String scope, String message);
}
