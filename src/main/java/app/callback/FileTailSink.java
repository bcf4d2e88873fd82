/*
 * Callback receiving a tagged WishlistDeleteResponseModel, or a tagged error, a tag-only warning,
 * or a scoped log message.
 */
package app.callback;

import app.model3.WishlistDeleteResponseModel;

public interface FileTailSink {
    void acceptTail(WishlistDeleteResponseModel tail, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
