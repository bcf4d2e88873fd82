/*
 * Callback receiving a tagged list of ProductSearchResponseModel results, or a tagged error, a
 * tag-only warning, or a scoped log.
 */
package app.callback;

import java.util.List;

import app.model3.ProductSearchResponseModel;

public interface CacheKeySink {
    void acceptKeys(List<ProductSearchResponseModel> keys, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
