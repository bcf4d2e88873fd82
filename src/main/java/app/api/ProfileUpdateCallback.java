/*
 * Passes the LoyaltyEvent given to f, unchanged, to TextSink.acceptText, with the tag of the held
 * ApiConnection.
 */
package app.api;

import app.callback.TextSink;
import app.model3.LoyaltyEvent;

public final class ProfileUpdateCallback extends mf.i_2
  implements lf.l_2 {
  public final ApiConnection request;
  public final TextSink sink;

  public ProfileUpdateCallback(ApiConnection request, TextSink sink) {
    super(1);
    this.request = request;
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    LoyaltyEvent event = (LoyaltyEvent) value;
    this.sink.acceptText(event, this.request.tag);
    return bf.q_2.a;
  }
}
