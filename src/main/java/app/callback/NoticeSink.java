/*
 * Callback receiving a tagged ChangePasswordResponseModel, a tagged error, or a scoped log
 * message.
 */
package app.callback;

import app.model3.ChangePasswordResponseModel;

public interface NoticeSink {
    void acceptNotice(ChangePasswordResponseModel notice, String tag);

    void reportError(Throwable error, String tag);

    void logInfo(String scope, String message);
}
