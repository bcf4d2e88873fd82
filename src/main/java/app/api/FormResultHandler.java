/*
 * Success callback for the banner-popup request. It casts its one argument to BannerPopupResponse
 * and passes it with the presenter's tag to the ChannelSink, returning Unit; a value of another
 * type throws ClassCastException.
 */
package app.api;

import app.callback.ChannelSink;
import app.model3.BannerPopupResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FormResultHandler extends Lambda implements Function1 {
   public final ChannelSink callback;
   public final ApiConnection presenter;


   public FormResultHandler(ApiConnection presenter, ChannelSink callback) {
      super(1);
      this.presenter = presenter;
      this.callback = callback;
   }

   @Override
   public Object invoke(Object value) {
      BannerPopupResponse response = (BannerPopupResponse) value;
      callback.acceptChannel(response, presenter.tag);
      return Unit.INSTANCE;
   }
}
