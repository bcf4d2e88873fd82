/*
 * Success callback that casts its argument to a List and hands it, as received, with the
 * presenter's tag to LogRecordSink.acceptLog; a non-List argument throws ClassCastException.
 */
package app.api;

import app.callback.LogRecordSink;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemsLoadHandler extends Lambda implements Function1 {
   public final LogRecordSink callback;
   public final ApiConnection presenter;


   public ItemsLoadHandler(ApiConnection presenter, LogRecordSink callback) {
      super(1);
      this.presenter = presenter;
      this.callback = callback;
   }

   @Override
   public Object invoke(Object value) {
      List it = (List) value;
      callback.acceptLog(it, presenter.tag);
      return Unit.INSTANCE;
   }
}
