/*
 * Callback receiving a tagged KbankTokenResponseModel, a tagged error, or a scoped log message.
 */
package app.callback;

import app.model3.KbankTokenResponseModel;

public interface LayerSink {
    void acceptLayer(KbankTokenResponseModel layer, String tag);

    void reportError(Throwable error, String tag);

    void logInfo(String scope, String message);
}
