/*
 * Callback receiving a tagged TokenModel; failures are untagged, with separate free-text note,
 * tag-only warning and scoped log calls.
 */
package app.callback;

import app.model3.TokenModel;

public interface SessionSink {
    void acceptSession(TokenModel session, String tag);

    void reportFailure(Throwable error);

    void reportNote(String note);

    void reportWarning(String tag);

    void logInfo(String scope, String message);
}
