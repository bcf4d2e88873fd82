/*
 * Callback receiving a tagged RemoveOrderProductListResponseModel together with an int request
 * type, a tagged error, or a scoped log.
 */
package app.callback;

import app.model3.RemoveOrderProductListResponseModel;

public interface FileHeaderSink {
    void acceptHeader(RemoveOrderProductListResponseModel header, int requestType, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
}
