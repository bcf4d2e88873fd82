/*
 * Passes a successful result on to a SegmentSink: f casts it to
 * UpdateShippingAndBillingAddressResponse and calls acceptSegment with the owner's tag.
 */
package app.api;

import app.callback.SegmentSink;
import app.model3.UpdateShippingAndBillingAddressResponse;

public final class ForwardSegmentResponse extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final SegmentSink listener;

    @Override
    public Object f(Object obj) {
        // A non-null argument of any other type throws ClassCastException here; a null value is
        // forwarded as is.
        UpdateShippingAndBillingAddressResponse updateShippingAndBillingAddressResponse = (UpdateShippingAndBillingAddressResponse) obj;
        this.listener.acceptSegment(updateShippingAndBillingAddressResponse, this.owner.tag);
        return bf.q_2.a;
    }

    public ForwardSegmentResponse(ApiConnection apiConnection, SegmentSink segmentSink) {
        super(1);
        this.owner = apiConnection;
        this.listener = segmentSink;
    }
}
