/*
 * Callback receiving a tagged list of ShippingAddressResponse values, or a tagged error, a scoped
 * log message, or a tag-only warning.
 */
package app.callback;

import java.util.List;

import app.model3.ShippingAddressResponse;

public interface KeySetSink {
    void acceptKeySet(List<ShippingAddressResponse> keySet, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
    void reportWarning(String tag);
}
