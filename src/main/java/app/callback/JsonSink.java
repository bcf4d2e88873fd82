/*
 * Callback receiving a tagged PopupChoice, or a tagged error, a tag-only warning, or a scoped log.
 */
package app.callback;

import app.model3.PopupChoice;

public interface JsonSink {
    void acceptJson(PopupChoice json, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
