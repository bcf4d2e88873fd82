/*
 * Passes the PaymentSetPrimarySaveCardResponse given to f to UploadSink.acceptUpload, together
 * with the tag of the ApiConnection held since construction.
 */
package app.api;

import app.callback.UploadSink;
import app.model3.PaymentSetPrimarySaveCardResponse;

public final class OrderUpdateCallback extends mf.i_2
  implements lf.l_2 {
  public final ApiConnection request;
  public final UploadSink sink;

  public OrderUpdateCallback(ApiConnection request, UploadSink sink) {
    super(1);
    this.request = request;
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    PaymentSetPrimarySaveCardResponse response = (PaymentSetPrimarySaveCardResponse) value;
    this.sink.acceptUpload(response, this.request.tag);
    return bf.q_2.a;
  }
}
