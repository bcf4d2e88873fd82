/*
 * Handles a failed ApiConnection call for a CacheEntrySink. A non-empty server message from
 * ApiConnection.getErrorResponse is shown in a snackbar on the held view and logged with the
 * request tag. Any exception in the try shows the generic server-error string. That exception then
 * goes to reportFailure without a tag.
 */
package app.api;

import android.view.View;
import app.callback.CacheEntrySink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;
import com.priravio.cpfreshmart.R;

public final class UserFetchErrorHandler extends mf.i_2
  implements lf.l_2 {
  /**
   * Source of the context for string resources and of the tag passed to logInfo.
   */
  public final ApiConnection request;
  public final View view;
  public final CacheEntrySink sink;

  public UserFetchErrorHandler(ApiConnection request, View view, CacheEntrySink sink) {
    super(1);
    this.request = request;
    this.view = view;
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    Throwable error = (Throwable) value;
    // Only a zero-length message clears this flag.
    boolean hasMessage = true;
    u.d_2.k(error, "it");

    try {
      // Parsing is inside the try, so an unreadable error body ends in the catch branch.
      ErrorResponse errorResponse = ApiConnection.getErrorResponse(this.request, error);
      String message;
      if (errorResponse != null) {
        message = errorResponse.message;
      } else {
        message = null;
      }

      if (message != null) {
        int length = message.length();
        // An empty message is logged as "" and the generic warning is shown.
        if (length <= 0) {
          hasMessage = false;
        }

        if (!hasMessage) {
          this.sink.logInfo("", this.request.tag);
          ViewMessageUtils.showStringInView(this.request.context, R.string.warning_text_server_error,
            "context.resources.getStr\u2026arning_text_server_error)", SnackbarHelper.companion, this.view);
        } else {
          SnackbarHelper.companion.showSnackbar(this.view, errorResponse.message);
          this.sink.logInfo(errorResponse.message, this.request.tag);
        }

      } else {
        u.d_2.o();
        throw null;
      }
    } catch (Exception exception) {
      // fall back to the generic server error text
      SnackbarHelper.Companion snackbar = SnackbarHelper.companion;
      View targetView = this.view;
      ViewMessageUtils.showStringInView(this.request.context, R.string.warning_text_server_error,
        "context.resources.getStr\u2026arning_text_server_error)", snackbar, targetView);
      // Only the exception goes to reportFailure; unlike logInfo, no request tag is passed.
      this.sink.reportFailure(exception.fillInStackTrace());
    }
    return bf.q_2.a;
  }
}
