/*
 * Callback receiving a tagged BannerResponseModel, or a tagged error, a tag-only warning, or a
 * scoped log message.
 */
package app.callback;

import app.model3.BannerResponseModel;

public interface BufferSink {
    void acceptBuffer(BannerResponseModel buffer, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
