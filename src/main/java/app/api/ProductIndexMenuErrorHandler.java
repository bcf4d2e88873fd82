/*
 * Turns a failure of the product index menu request into a message for the AssetLoadSink, with the
 * presenter's tag. A non-empty server message is forwarded and an empty one becomes "". Before
 * that, it builds a log line from the Throwable's own message. On any exception in these steps, it
 * passes the exception to the sink's reportError instead.
 */
package app.api;

import app.callback.AssetLoadSink;
import app.model3.ErrorResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProductIndexMenuErrorHandler extends Lambda implements Function1 {
   public final AssetLoadSink callback;
   public final ApiConnection presenter;


   public ProductIndexMenuErrorHandler(ApiConnection presenter, AssetLoadSink callback) {
      super(1);
      this.presenter = presenter;
      this.callback = callback;
   }

   @Override
   public Object invoke(Object value) {
      Throwable it = (Throwable) value;
      u.d_2.k(it, "it");

      try {
         String logTag = presenter.logTag;
         // getMessage may return null, which string concatenation renders as the text null rather
         // than failing.
         String log = "getProductIndexMenuApi onError Throwable : " + it.getMessage();
         u.d_2.k(logTag, "tag");
         u.d_2.k(log, "log");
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
         u.d_2.k("getProductIndexMenuApi onError try", "log");
      } catch (Exception e) {
         String logTag = presenter.logTag;
         String log = "getProductIndexMenuApi onError catch";
         u.d_2.k(logTag, "tag");
         u.d_2.k(log, "log");
         AssetLoadSink sink = callback;
         // fillInStackTrace resets the trace to this catch and returns the same exception, so the
         // report starts in this handler.
         Throwable e1 = e.fillInStackTrace();
         u.d_2.c(e1, "e.fillInStackTrace()");
         sink.reportError(e1, presenter.tag);
      }

      return Unit.INSTANCE;
   }
}
