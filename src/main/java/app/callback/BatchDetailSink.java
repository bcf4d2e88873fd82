/*
 * Callback receiving one untagged TokenResponse, an untagged failure, or a scoped log line.
 */
package app.callback;

import app.model3.TokenResponse;

public interface BatchDetailSink {
    void acceptDetail(TokenResponse detail);
    void reportFailure(Throwable error);
    void logInfo(String scope, String message);
}
