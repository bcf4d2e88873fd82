package app.callback;

import java.util.List;

import app.model3.PopularSearchResponseModel;

/**
 * Receives a list of PopularSearchResponseModel with a tag; there is no warning method.
 */
public interface HttpHeaderSink {
    void acceptHeaders(List<PopularSearchResponseModel> headers, String tag);

    void reportError(Throwable error, String tag);

    void logInfo(String scope, String message);
}
