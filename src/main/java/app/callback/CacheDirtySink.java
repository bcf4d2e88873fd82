/*
 * Callback receiving an untagged StatusCodeResponseModel, an untagged failure, or a scoped log
 * message.
 */
package app.callback;

import app.model3.StatusCodeResponseModel;

public interface CacheDirtySink {
    void acceptDirty(StatusCodeResponseModel dirty);
    void reportFailure(Throwable error);
    void logInfo(String scope, String message);
}
