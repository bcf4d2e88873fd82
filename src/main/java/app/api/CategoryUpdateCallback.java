/*
 * Passes the UpdateShippingAndBillingAddressResponse given to f to SegmentSink.acceptSegment,
 * together with the tag of the ApiConnection held since construction.
 */
package app.api;

import app.callback.SegmentSink;
import app.model3.UpdateShippingAndBillingAddressResponse;

public final class CategoryUpdateCallback extends mf.i_2
  implements lf.l_2 {
  public final ApiConnection request;
  public final SegmentSink sink;

  public CategoryUpdateCallback(ApiConnection request, SegmentSink sink) {
    super(1);
    this.request = request;
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    UpdateShippingAndBillingAddressResponse response = (UpdateShippingAndBillingAddressResponse) value;
    this.sink.acceptSegment(response, this.request.tag);
    return bf.q_2.a;
  }
}
