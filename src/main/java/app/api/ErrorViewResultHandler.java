/*
 * Error callback for a CacheKeySink request. A non-empty server message from
 * ApiConnection.getErrorResponse is shown as a snackbar on the view and logged with the
 * presenter's tag. An empty one is logged as "" without a snackbar. Any exception while doing this
 * shows the generic server-error warning on the view and is reported to the sink.
 */
package app.api;

import android.view.View;

import app.callback.CacheKeySink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;
import com.priravio.cpfreshmart.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorViewResultHandler extends Lambda implements Function1 {
   public final CacheKeySink callback;
   public final View view;
   public final ApiConnection presenter;


   public ErrorViewResultHandler(ApiConnection presenter, View view, CacheKeySink callback) {
      super(1);
      this.presenter = presenter;
      this.view = view;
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
            SnackbarHelper.companion.showSnackbar(view, error.message);
            callback.logInfo(error.message, presenter.tag);
         } else {
            callback.logInfo("", presenter.tag);
         }
      } catch (Exception e) {
         SnackbarHelper.Companion companion = SnackbarHelper.companion;
         View targetView = view;
         ViewMessageUtils.showStringInView(presenter.context, R.string.warning_text_server_error, "context.resources.getStr…arning_text_server_error)", companion, targetView);
         CacheKeySink sink = callback;
         // The same exception object is returned with its trace reset to this catch site, so the
         // report starts here.
         Throwable e2 = e.fillInStackTrace();
         u.d_2.c(e2, "e.fillInStackTrace()");
         sink.reportError(e2, presenter.tag);
      }

      return Unit.INSTANCE;
   }
}
