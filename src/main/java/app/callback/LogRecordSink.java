package app.callback;

import java.util.List;

import app.model3.CategoryResponseModel;

/**
 * Receives CategoryResponseModel lists with a tag; logInfo's first argument is named tag.
 */
public interface LogRecordSink {
    void acceptLog(List<CategoryResponseModel> log, String tag);

    void reportError(Throwable error, String tag);

    void logInfo(String tag, String message);
}
