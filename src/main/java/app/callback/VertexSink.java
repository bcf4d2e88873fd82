/*
 * Callback receiving an untagged OrderResponseModel, an untagged failure, a tag-only warning, or a
 * scoped log.
 */
package app.callback;

import app.model3.OrderResponseModel;

public interface VertexSink {
    void acceptVertex(OrderResponseModel vertex);
    void reportFailure(Throwable error);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
