/*
 * Callback that receives a tagged ProductResponse list plus total and processed-item counts, or an
 * error, warning or log.
 */
package app.callback;

import java.util.List;

import app.model3.ProductResponse;

public interface AssetListSink {
    void acceptList(List<ProductResponse> assets, String tag, int total, int processedItemCount);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
