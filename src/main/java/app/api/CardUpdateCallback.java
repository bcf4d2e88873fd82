/*
 * Passes the ProductResponse given to f straight to YieldSink.acceptYield. No request is held, so
 * no tag goes along.
 */
package app.api;

import app.callback.YieldSink;
import app.model3.ProductResponse;

public final class CardUpdateCallback extends mf.i_2
  implements lf.l_2 {
  public final YieldSink sink;

  public CardUpdateCallback(YieldSink sink) {
    super(1);
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    ProductResponse response = (ProductResponse) value;
    this.sink.acceptYield(response);
    return bf.q_2.a;
  }
}
