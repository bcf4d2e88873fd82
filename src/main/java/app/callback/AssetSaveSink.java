/*
 * Callback receiving a tagged ProfileResponseModel save result, a tagged error, or a scoped log
 * message.
 */
package app.callback;

import app.model3.ProfileResponseModel;

public interface AssetSaveSink {
    void acceptSave(ProfileResponseModel save, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
}
