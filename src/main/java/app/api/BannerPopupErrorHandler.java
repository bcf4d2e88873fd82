/*
 * Error callback for the banner-popup request that turns a Throwable into a message for the
 * ChannelSink, tagged with the presenter's tag. The error model comes from
 * ApiConnection.getErrorResponse. A non-empty message is passed through and an empty one becomes
 * "". Any exception in these steps is reported to the sink instead.
 */
package app.api;

import app.callback.ChannelSink;
import app.model3.ErrorResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BannerPopupErrorHandler extends Lambda implements Function1 {
   public final ChannelSink callback;
   public final ApiConnection presenter;


   public BannerPopupErrorHandler(ApiConnection presenter, ChannelSink callback) {
      super(1);
      this.presenter = presenter;
      this.callback = callback;
   }

   @Override
   public Object invoke(Object value) {
      Throwable it = (Throwable) value;
      u.d_2.k(it, "it");

      try {
         CharSequence message = null;
         ErrorResponse error = ApiConnection.getErrorResponse(presenter, it);
         if (error != null) {
            message = error.message;
         }

         if (message == null) {
            u.d_2.o();
         }

         boolean hasMessage = false;
         if (message.length() > 0) {
            hasMessage = true;
         }

         if (hasMessage) {
            callback.logInfo(error.message, presenter.tag);
         } else {
            callback.logInfo("", presenter.tag);
         }

         u.d_2.k(presenter.logTag, "tag");
         u.d_2.k("getBannerPopupApi onError try", "log");
      } catch (Exception e) {
         ChannelSink sink = callback;
         // fillInStackTrace resets the caught exception's trace to this point and returns the same
         // object, so the reported trace starts in this handler.
         Throwable e1 = e.fillInStackTrace();
         u.d_2.c(e1, "e.fillInStackTrace()");
         sink.reportError(e1, presenter.tag);
         u.d_2.k(presenter.logTag, "tag");
         u.d_2.k("getBannerPopupApi onError catch", "log");
      }

      return Unit.INSTANCE;
   }
}
