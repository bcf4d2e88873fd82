/*
 * Callback receiving an untagged ResponseStatus, an untagged failure, a tag-only warning, or a
 * scoped log.
 */
package app.callback;

import app.model3.ResponseStatus;

public interface ImageTileSink {
    void acceptTile(ResponseStatus tile);
    void reportFailure(Throwable error);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
