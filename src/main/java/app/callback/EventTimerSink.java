/*
 * Callback receiving an untagged RegisterResponseModel, an untagged failure, or a scoped log
 * message.
 */
package app.callback;

import app.model3.RegisterResponseModel;

public interface EventTimerSink {
    void acceptTimer(RegisterResponseModel timer);
    void reportFailure(Throwable error);
    void logInfo(String scope, String message);
}
