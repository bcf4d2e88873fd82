/*
 * Callback receiving a tagged CouponEvent, a tagged error, a tag-only warning, or a tag, message
 * and payload detail.
 */
package app.callback;

import app.model3.CouponEvent;

public interface SchemaSink {
    void acceptSchema(CouponEvent schema, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void reportDetail2(String tag, String message, String payload);
}
