/*
 * Stores the cartId from the NotificationEvent in PreferenceStore. It then passes the event, with
 * the request tag, to YamlSink.acceptYaml.
 */
package app.api;

import app.callback.YamlSink;
import app.image.PreferenceStore;
import app.model3.NotificationEvent;

public final class ReceiptCallback extends mf.i_2
  implements lf.l_2 {
  public final ApiConnection request;
  public final YamlSink sink;

  public ReceiptCallback(ApiConnection request, YamlSink sink) {
    super(1);
    this.request = request;
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    NotificationEvent event = (NotificationEvent) value;
    (new PreferenceStore(this.request.context)).setCartId(event.cartId);
    this.sink.acceptYaml(event, this.request.tag);
    return bf.q_2.a;
  }
}
