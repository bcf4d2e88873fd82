/*
 * Passes the IconTagResponseModel given to f straight to ImageFrameSink.acceptImage. No request is
 * held, so no tag is sent.
 */
package app.api;

import app.callback.ImageFrameSink;
import app.model3.IconTagResponseModel;

public final class PaymentEventCallback extends mf.i_2
  implements lf.l_2 {
  public final ImageFrameSink sink;

  public PaymentEventCallback(ImageFrameSink sink) {
    super(1);
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    IconTagResponseModel model = (IconTagResponseModel) value;
    this.sink.acceptImage(model);
    return bf.q_2.a;
  }
}
