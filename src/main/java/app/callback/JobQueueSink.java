/*
 * Callback receiving an untagged ShippingAddressDeleteResponse; errors and warnings carry a tag,
 * plus scoped log messages.
 */
package app.callback;

import app.model3.ShippingAddressDeleteResponse;

public interface JobQueueSink {
    void acceptJob(ShippingAddressDeleteResponse job);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
