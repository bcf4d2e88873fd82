/*
 * Callback receiving a tagged UpdateShippingAndBillingAddressResponse; failures are untagged,
 * warnings carry only a tag, and detail reports carry tag, message and key.
 */
package app.callback;

import app.model3.UpdateShippingAndBillingAddressResponse;

public interface SegmentSink {
    void acceptSegment(UpdateShippingAndBillingAddressResponse segment, String tag);

    void reportFailure(Throwable error);

    void reportWarning(String tag);

    void reportDetail2(String tag, String message, String key);
}
