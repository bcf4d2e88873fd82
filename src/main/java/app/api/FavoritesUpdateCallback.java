/*
 * Passes the raw List given to f, unchecked, to OrderSink.acceptOrders. The tag of the held
 * ApiConnection goes with it.
 */
package app.api;

import app.callback.OrderSink;
import java.util.List;

public final class FavoritesUpdateCallback extends mf.i_2
  implements lf.l_2 {
  public final ApiConnection request;
  public final OrderSink sink;

  public FavoritesUpdateCallback(ApiConnection request, OrderSink sink) {
    super(1);
    this.request = request;
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    List orders = (List) value;
    this.sink.acceptOrders(orders, this.request.tag);
    return bf.q_2.a;
  }
}
