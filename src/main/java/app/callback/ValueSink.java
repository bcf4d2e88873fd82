/*
 * Callback receiving a tagged CouponDeleteInOrderResponseModel, or a tagged error, a tag-only
 * warning, or a scoped log message.
 */
package app.callback;

import app.model3.CouponDeleteInOrderResponseModel;

public interface ValueSink {
    void acceptValue(CouponDeleteInOrderResponseModel value, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
