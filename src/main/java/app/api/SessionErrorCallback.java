/*
 * Reacts to any Throwable by calling QuotaSink.finish. The error itself is not passed to the sink.
 */
package app.api;

import app.callback.QuotaSink;

public final class SessionErrorCallback extends mf.i_2
  implements lf.l_2 {
  public final QuotaSink sink;

  public SessionErrorCallback(QuotaSink sink) {
    super(1);
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    Throwable error = (Throwable) value;
    u.d_2.k(error, "it");
    this.sink.finish();
    return bf.q_2.a;
  }
}
