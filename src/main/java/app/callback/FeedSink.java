/*
 * Callback receiving a tagged BillingResult, or a tagged error, a tag-only warning, or a scoped
 * log.
 */
package app.callback;

import app.model3.BillingResult;

public interface FeedSink {
    void acceptFeed(BillingResult feed, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
