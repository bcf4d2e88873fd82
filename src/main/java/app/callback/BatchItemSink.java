package app.callback;

import app.model3.BatchItemResponseModel;

/**
 * Delivers one BatchItemResponseModel per call, tagged; warnings carry only a tag.
 */
public interface BatchItemSink {
    void acceptItem(BatchItemResponseModel item, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
