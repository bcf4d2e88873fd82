/*
 * Callback receiving a tagged CpsThaiIdResponse, or a tagged error, a tag-only warning, or a
 * scoped log message.
 */
package app.callback;

import app.model3.CpsThaiIdResponse;

public interface ZipSink {
    void acceptZip(CpsThaiIdResponse zip, String tag);

    void reportError(Throwable error, String tag);

    void reportWarning(String tag);

    void logInfo(String scope, String message);
}
