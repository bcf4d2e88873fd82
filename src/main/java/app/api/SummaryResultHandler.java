/*
 * Success callback for the profile request. It casts its argument to ProfileResponseModel and
 * passes it with the presenter's tag to AssetSaveSink.acceptSave, returning Unit; an argument of
 * another type throws ClassCastException.
 */
package app.api;

import app.callback.AssetSaveSink;
import app.model3.ProfileResponseModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SummaryResultHandler extends Lambda implements Function1 {
   public final AssetSaveSink callback;
   public final ApiConnection presenter;


   public SummaryResultHandler(ApiConnection presenter, AssetSaveSink callback) {
      super(1);
      this.presenter = presenter;
      this.callback = callback;
   }

   @Override
   public Object invoke(Object value) {
      ProfileResponseModel profile = (ProfileResponseModel) value;
      callback.acceptSave(profile, presenter.tag);
      return Unit.INSTANCE;
   }
}
