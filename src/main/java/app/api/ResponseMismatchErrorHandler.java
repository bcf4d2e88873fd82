/*
 * Error callback for the LogRecordSink that forwards a non-empty server message with the
 * presenter's tag. An empty message is replaced with the fixed text "Response data not match",
 * where the other handlers here send "". Any exception while resolving the message is reported
 * through reportError, with its trace re-stamped at the catch.
 */
package app.api;

import app.callback.LogRecordSink;
import app.model3.ErrorResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResponseMismatchErrorHandler extends Lambda implements Function1 {
   public final LogRecordSink callback;
   public final ApiConnection presenter;


   public ResponseMismatchErrorHandler(ApiConnection presenter, LogRecordSink callback) {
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
            callback.logInfo("Response data not match", presenter.tag);
         }
      } catch (Exception e) {
         LogRecordSink sink = callback;
         Throwable e1 = e.fillInStackTrace();
         u.d_2.c(e1, "e.fillInStackTrace()");
         sink.reportError(e1, presenter.tag);
      }

      return Unit.INSTANCE;
   }
}
