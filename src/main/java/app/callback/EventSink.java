/*
 * Callback receiving a tagged BillingAddressDeleteResponse, or a tagged error, a tag-only warning,
 * or a scoped log message.
 */
package app.callback;

import app.model3.BillingAddressDeleteResponse;

public interface EventSink {
    void acceptEvent(BillingAddressDeleteResponse event, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
