/*
 * Callback receiving a tagged FooterResponse, a tagged error, or a scoped log message.
 */
package app.callback;

import app.model3.FooterResponse;

public interface EventQueueSink {
    void acceptQueue(FooterResponse queue, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
}
