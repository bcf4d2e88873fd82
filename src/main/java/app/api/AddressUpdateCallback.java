/*
 * Passes the KbankPaymentResultResponse given to f, unchanged, to KeyEventSink.acceptStatus. The
 * tag of the ApiConnection held since construction goes with it.
 */
package app.api;

import app.callback.KeyEventSink;
import app.model3.KbankPaymentResultResponse;

public final class AddressUpdateCallback extends mf.i_2
  implements lf.l_2 {
  public final ApiConnection request;
  public final KeyEventSink sink;

  public AddressUpdateCallback(ApiConnection request, KeyEventSink sink) {
    super(1);
    this.request = request;
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    KbankPaymentResultResponse response = (KbankPaymentResultResponse) value;
    this.sink.acceptStatus(response, this.request.tag);
    return bf.q_2.a;
  }
}
