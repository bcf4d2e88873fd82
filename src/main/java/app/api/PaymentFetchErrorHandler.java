/*
 * Handles a failed ApiConnection call for an ImageFrameSink with logging only. The server message
 * from ApiConnection.getErrorResponse, or an empty string for a zero-length one, is logged with
 * the request tag. An exception inside the try goes to reportError with the tag.
 */
package app.api;

import app.callback.ImageFrameSink;
import app.model3.ErrorResponse;

public final class PaymentFetchErrorHandler extends mf.i_2
  implements lf.l_2 {
  public final ApiConnection request;
  public final ImageFrameSink sink;

  public PaymentFetchErrorHandler(ApiConnection request, ImageFrameSink sink) {
    super(1);
    this.request = request;
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    Throwable error = (Throwable) value;
    boolean hasMessage = true;
    u.d_2.k(error, "it");

    try {
      // Inside the try, so an error body that fails to parse is reported through reportError.
      ErrorResponse errorResponse = ApiConnection.getErrorResponse(this.request, error);
      String message;
      if (errorResponse != null) {
        message = errorResponse.message;
      } else {
        message = null;
      }

      if (message != null) {
        int length = message.length();
        if (length <= 0) {
          hasMessage = false;
        }

        // With no view held, neither branch shows anything to the user.
        if (!hasMessage) {
          this.sink.logInfo("", this.request.tag);
        } else {
          this.sink.logInfo(errorResponse.message, this.request.tag);
        }

      } else {
        u.d_2.o();
        throw null;
      }
    } catch (Exception exception) {
      this.sink.reportError(exception.fillInStackTrace(), this.request.tag);
    }
    return bf.q_2.a;
  }
}
