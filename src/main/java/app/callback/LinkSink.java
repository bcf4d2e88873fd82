/*
 * Callback receiving an untagged ShippingAddressSaveResponseModel; errors and warnings still carry
 * a tag, plus scoped log messages.
 */
package app.callback;

import app.model3.ShippingAddressSaveResponseModel;

public interface LinkSink {
    void acceptLink(ShippingAddressSaveResponseModel link);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
