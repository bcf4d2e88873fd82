/*
 * Callback receiving an untagged StatusMessage, an untagged failure, or a scoped log.
 */
package app.callback;

import app.model3.StatusMessage;

public interface WidgetSink {
    void acceptWidget(StatusMessage widget);
    void reportFailure(Throwable error);
    void logInfo(String scope, String message);
}
