/*
 * Callback receiving a tagged CheckExistsEmailResponse, or a tagged error, a scoped log message,
 * or a tag-only warning.
 */
package app.callback;

import app.model3.CheckExistsEmailResponse;

public interface OptionSink {
    void acceptOption(CheckExistsEmailResponse option, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
    void reportWarning(String tag);
}
