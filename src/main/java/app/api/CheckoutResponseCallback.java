/*
 * Splits a StoreAvailableResponseModel by the result of u.d_2.b on data.status and the literal
 * "200". On a true result the whole response goes to acceptQueueItem. Otherwise only its message
 * is logged with the request tag.
 */
package app.api;

import app.callback.QueueItemSink;
import app.model3.StoreAvailableResponseModel;

public final class CheckoutResponseCallback extends mf.i_2
  implements lf.l_2 {
  public final ApiConnection request;
  public final QueueItemSink sink;

  public CheckoutResponseCallback(ApiConnection request, QueueItemSink sink) {
    super(1);
    this.request = request;
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    StoreAvailableResponseModel response = (StoreAvailableResponseModel) value;
    boolean isSuccess;
    if (u.d_2.b(response.data.status, "200")) {
      isSuccess = true;
    } else {
      isSuccess = false;
    }

    if (isSuccess) {
      this.sink.acceptQueueItem(response);
    } else {
      // A response on this branch never reaches acceptQueueItem.
      this.sink.logInfo(response.message, this.request.tag);
    }

    return bf.q_2.a;
  }
}
