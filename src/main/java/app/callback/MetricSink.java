/*
 * Callback receiving a tagged list of CategoryPromotionResponseModel values, a tagged error, or a
 * scoped log message; it has no warnings.
 */
package app.callback;

import java.util.List;

import app.model3.CategoryPromotionResponseModel;

public interface MetricSink {
    void acceptMetric(List<CategoryPromotionResponseModel> metric, String tag);

    void reportError(Throwable error, String tag);

    void logInfo(String scope, String message);
}
