/*
 * Callback receiving a tagged NotificationEvent, a tagged error, or a scoped log message.
 */
package app.callback;

import app.model3.NotificationEvent;

public interface YamlSink {
    void acceptYaml(NotificationEvent yaml, String tag);

    void reportError(Throwable error, String tag);

    void logInfo(String scope, String message);
}
