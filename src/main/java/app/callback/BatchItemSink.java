package app.callback;

import app.model3.ProductPersonalizationResponse;

/**
 * Delivers one ProductPersonalizationResponse per call, tagged; warnings carry only a tag.
 */
public interface BatchItemSink {
    void acceptItem(ProductPersonalizationResponse item, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
