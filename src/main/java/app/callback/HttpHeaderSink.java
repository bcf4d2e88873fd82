package app.callback;

import java.util.List;

import app.model3.FilterModel;

/**
 * Receives a list of FilterModel with a tag; there is no warning method.
 */
public interface HttpHeaderSink {
    void acceptHeaders(List<FilterModel> headers, String tag);

    void reportError(Throwable error, String tag);

    void logInfo(String scope, String message);
}
