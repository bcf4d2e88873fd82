/*
 * Success callback that passes a received List to WindowSink.acceptWindow with 0 for both total
 * and page count. It gets a bare list with no headers, unlike PagedResponseCallback, which reads
 * them.
 */
package app.api;

import app.callback.WindowSink;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListResultHandler extends Lambda implements Function1 {
   public final WindowSink callback;

   public ListResultHandler(WindowSink callback) {
      super(1);
      this.callback = callback;
   }

   @Override
   public Object invoke(Object value) {
      List list = (List) value;
      callback.acceptWindow(list, 0, 0);
      return Unit.INSTANCE;
   }
}
