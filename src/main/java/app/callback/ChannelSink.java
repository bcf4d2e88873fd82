/*
 * Callback receiving a tagged BannerPopupResponse, a tagged error, or a scoped log message; it has
 * no warning method.
 */
package app.callback;

import app.model3.BannerPopupResponse;

public interface ChannelSink {
    void acceptChannel(BannerPopupResponse channel, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
}
