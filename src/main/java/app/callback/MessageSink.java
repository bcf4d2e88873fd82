/*
 * Callback receiving a tagged TypedItemList, or a tagged error, a tag-only warning, or a scoped
 * log message.
 */
package app.callback;

import app.model3.TypedItemList;

public interface MessageSink {
    void acceptMessage(TypedItemList msg, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
