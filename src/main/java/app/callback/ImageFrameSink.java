/*
 * Callback receiving an untagged IconTagResponseModel while errors carry a tag, plus scoped
 * logging.
 */
package app.callback;

import app.model3.IconTagResponseModel;

public interface ImageFrameSink {
    void acceptImage(IconTagResponseModel image);

    void reportError(Throwable error, String tag);

    void logInfo(String scope, String message);
}
