/*
 * Error callback for an order-product update. It reads the failure as an order-update error model
 * and hands the message text, the error code and the presenter's tag to the YearSink. Empty text
 * is sent as "" for both text and code. If any step throws, including for a Throwable that is not
 * an HttpException, the server-error warning is shown on the view and the exception goes to the
 * sink's reportError.
 */
package app.api;

import android.view.View;

import app.callback.YearSink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponseOrderUpdateModel;
import app.model3.MessageErrorResponseOrderUpdateModel;
import com.priravio.cpfreshmart.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DetailErrorHandler extends Lambda implements Function1 {
   public final YearSink callback;
   public final View view;
   public final ApiConnection presenter;


   public DetailErrorHandler(ApiConnection presenter, YearSink callback, View view) {
      super(1);
      this.presenter = presenter;
      this.callback = callback;
      this.view = view;
   }

   @Override
   public Object invoke(Object value) {
      Throwable it = (Throwable) value;
      u.d_2.k(it, "it");

      try {
         // The Throwable must be an HttpException. Anything else throws ClassCastException here and takes
         // the catch path.
         retrofit2.Response response = ((retrofit2.HttpException) it).response();
         // the value is computed but not used
         String.valueOf(response != null ? response.errorBody() : null);
         ErrorResponseOrderUpdateModel error = ApiConnection.getErrorUpdateOrderResponse(presenter, it);
         MessageErrorResponseOrderUpdateModel message = null;
         if (error != null) {
            message = error.message;
         }

         if (message == null) {
            u.d_2.o();
         }

         if (message.msg.length() > 0) {
            // Only this branch passes the server's code; the empty-text branch sends "" in its
            // place.
            callback.reportDetail2(error.message.msg, error.code, presenter.tag);
         } else {
            callback.reportDetail2("", "", presenter.tag);
         }
      } catch (Exception e) {
         SnackbarHelper.Companion companion = SnackbarHelper.companion;
         View targetView = view;
         // Passes the warning_text_server_error resource, the SnackbarHelper companion and the
         // view to ViewMessageUtils.showStringInView, with the presenter's context to resolve the
         // resource.
         ViewMessageUtils.showStringInView(presenter.context, R.string.warning_text_server_error, "context.resources.getStr…arning_text_server_error)", companion, targetView);
         YearSink sink = callback;
         Throwable e1 = e.fillInStackTrace();
         u.d_2.c(e1, "e.fillInStackTrace()");
         sink.reportError(e1, presenter.tag);
      }

      return Unit.INSTANCE;
   }
}
