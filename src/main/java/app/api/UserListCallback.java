/*
 * Passes the raw List given to f, unchecked, to CacheEntrySink.acceptEntries. No request is held,
 * so no tag is sent.
 */
package app.api;

import app.callback.CacheEntrySink;
import java.util.List;

public final class UserListCallback extends mf.i_2
  implements lf.l_2 {
  public final CacheEntrySink sink;

  public UserListCallback(CacheEntrySink sink) {
    super(1);
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    List entries = (List) value;
    this.sink.acceptEntries(entries);
    return bf.q_2.a;
  }
}
