/*
 * Callback receiving one untagged ProductResponse, an untagged failure, a tag-only warning, or a
 * scoped log.
 */
package app.callback;

import app.model3.ProductResponse;

public interface YieldSink {
    void acceptYield(ProductResponse item);

    void reportFailure(Throwable error);

    void reportWarning(String tag);

    void logInfo(String scope, String message);
}
