/*
 * Callback receiving a ProductResponse list with two int values instead of a tag; errors and
 * warnings are tagged, plus scoped logging.
 */
package app.callback;

import java.util.List;

import app.model3.ProductResponse;

public interface WindowSink {
    void acceptWindow(List<ProductResponse> window, int tenantCount, int itemKey);

    void reportError(Throwable error, String tag);

    void reportWarning(String tag);

    void logInfo(String scope, String message);
}
