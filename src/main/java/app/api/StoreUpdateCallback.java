/*
 * Passes the SyncAccountResponseModel given to f to RouteSink.acceptRoute, together with the tag
 * of the ApiConnection held since construction.
 */
package app.api;

import app.callback.RouteSink;
import app.model3.SyncAccountResponseModel;

public final class StoreUpdateCallback extends mf.i_2
  implements lf.l_2 {
  public final ApiConnection request;
  public final RouteSink sink;

  public StoreUpdateCallback(ApiConnection request, RouteSink sink) {
    super(1);
    this.request = request;
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    SyncAccountResponseModel response = (SyncAccountResponseModel) value;
    this.sink.acceptRoute(response, this.request.tag);
    return bf.q_2.a;
  }
}
