/*
 * Callback receiving a tagged CartData filter, or a tagged error, a tag-only warning, or a scoped
 * log.
 */
package app.callback;

import app.model3.CartData;

public interface EventFilterSink {
    void acceptFilter(CartData filter, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
