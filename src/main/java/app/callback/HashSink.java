/*
 * Callback receiving a tagged BillingAddressUpdateResponseModel, or a tagged error, a tag-only
 * warning, or a scoped log message.
 */
package app.callback;

import app.model3.BillingAddressUpdateResponseModel;

public interface HashSink {
    void acceptHash(BillingAddressUpdateResponseModel hash, String tag);

    void reportError(Throwable error, String tag);

    void reportWarning(String tag);

    void logInfo(String scope, String message);
}
