/*
 * Callback receiving a tagged LoyaltyEvent, or a tagged error, a tag-only warning, or a scoped
 * log.
 */
package app.callback;

import app.model3.LoyaltyEvent;

public interface TextSink {
    void acceptText(LoyaltyEvent text, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
