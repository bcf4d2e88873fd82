/*
 * Retrofit callback for a paged product list. On a response, it reads the item total and page
 * count from the X-WP-Total and X-WP-TotalPages headers and hands the body and both numbers to the
 * WindowSink. On a failure, it resolves a server message, shows it as a snackbar and logs it. If
 * that fails, it shows the generic server-error warning and reports the exception.
 */
package app.api;

import android.view.View;

import app.callback.WindowSink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;
import app.model3.ProductResponse;
import com.priravio.cpfreshmart.R;

import java.util.List;

public final class PagedResponseCallback implements retrofit2.Callback<List<ProductResponse>> {
   public final ApiConnection presenter;
   public final WindowSink callback;
   public final View view;


   public PagedResponseCallback(ApiConnection presenter, WindowSink callback, View view) {
      this.presenter = presenter;
      this.callback = callback;
      this.view = view;
   }

   @Override
   public void onResponse(retrofit2.Call<List<ProductResponse>> call, retrofit2.Response<List<ProductResponse>> response) {
      u.d_2.k(response, "response");
      int totalPages = 0;
      int total = 0;

      try {
         // headers().get returns null for a missing header, which String.valueOf turns into "null"
         // and parseInt rejects; a header of "57" yields 57.
         total = Integer.parseInt(String.valueOf(response.headers().get("X-WP-Total")));
      } catch (Exception e) {
         // missing or non-numeric header: keep 0
      }

      try {
         totalPages = Integer.parseInt(String.valueOf(response.headers().get("X-WP-TotalPages")));
      } catch (Exception e) {
         // missing or non-numeric header: keep 0
      }

      // Retrofit calls onResponse for every HTTP status, so a non-2xx reply also arrives here with
      // a null body, and with counts of 0 when the headers are absent.
      WindowSink callback = this.callback;
      if (callback != null) {
         callback.acceptWindow(response.body(), total, totalPages);
      }
   }

   @Override
   public void onFailure(retrofit2.Call<List<ProductResponse>> call, Throwable t) {
      u.d_2.k(call, "call");
      u.d_2.k(t, "t");

      try {
         CharSequence message = null;
         ErrorResponse error = ApiConnection.getErrorResponse(presenter, t);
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
         WindowSink sink = callback;
         Throwable e1 = e.fillInStackTrace();
         u.d_2.c(e1, "e.fillInStackTrace()");
         sink.reportError(e1, presenter.tag);
      }
   }
}
