package app.callback;

import java.util.List;

import app.model3.HttpHeaderResponseModel;

/**
 * Receives a list of HttpHeaderResponseModel with a tag; there is no warning method.
 */
public interface HttpHeaderSink {
    void acceptHeaders(List<HttpHeaderResponseModel> headers, String tag);

    void reportError(Throwable error, String tag);

    void logInfo(String scope, String message);
}
