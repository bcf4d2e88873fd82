/*
 * Passes the PopupChoice given to f, unchanged, to JsonSink.acceptJson, with the tag of the held
 * ApiConnection.
 */
package app.api;

import app.callback.JsonSink;
import app.model3.PopupChoice;

public final class LoginUpdateCallback extends mf.i_2
  implements lf.l_2 {
  public final ApiConnection request;
  public final JsonSink sink;

  public LoginUpdateCallback(ApiConnection request, JsonSink sink) {
    super(1);
    this.request = request;
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    PopupChoice choice = (PopupChoice) value;
    this.sink.acceptJson(choice, this.request.tag);
    return bf.q_2.a;
  }
}
