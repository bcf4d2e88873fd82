/*
 * Callback receiving a tagged FlashSaleResponse, or a tagged error, a tag-only warning, or a
 * scoped log message.
 */
package app.callback;

import app.model3.FlashSaleResponse;

public interface ZoneSink {
    void acceptZone(FlashSaleResponse zone, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
