/*
 * Callback receiving a tagged TrueMoneyAuthGetOtpResponse, an untagged failure, a tag-only
 * warning, or a scoped log.
 */
package app.callback;

import app.model3.TrueMoneyAuthGetOtpResponse;

public interface TaskSink {
    void acceptTask(TrueMoneyAuthGetOtpResponse task, String tag);
    void reportFailure(Throwable error);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
