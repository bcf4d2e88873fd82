/*
 * Callback receiving an untagged ShippingAddressUpdateResponse; errors and warnings carry a tag,
 * alongside scoped log messages.
 */
package app.callback;

import app.model3.ShippingAddressUpdateResponse;

public interface NodeSink {
    void acceptNode(ShippingAddressUpdateResponse node);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
