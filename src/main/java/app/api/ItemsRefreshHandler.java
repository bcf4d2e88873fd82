/*
 * Success callback that casts its argument to a List and passes it, as received, with the
 * presenter's tag to CacheKeySink.acceptKeys; any other type throws ClassCastException.
 */
package app.api;

import app.callback.CacheKeySink;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemsRefreshHandler extends Lambda implements Function1 {
   public final CacheKeySink callback;
   public final ApiConnection presenter;


   public ItemsRefreshHandler(ApiConnection presenter, CacheKeySink callback) {
      super(1);
      this.presenter = presenter;
      this.callback = callback;
   }

   @Override
   public Object invoke(Object value) {
      List list = (List) value;
      callback.acceptKeys(list, presenter.tag);
      return Unit.INSTANCE;
   }
}
