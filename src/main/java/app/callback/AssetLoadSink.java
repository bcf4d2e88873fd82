/*
 * Callback receiving one tagged ProductIndexMenuResponseModel, or a tagged error, a tag-only
 * warning, or a scoped log message.
 */
package app.callback;

import app.model3.ProductIndexMenuResponseModel;

public interface AssetLoadSink {
    void acceptAsset(ProductIndexMenuResponseModel asset, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
