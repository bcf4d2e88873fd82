/*
 * Error callback for requests that report to a LayerSink. It parses an ErrorResponse from the
 * Throwable through ApiConnection.getErrorResponse. A non-empty message is shown in a snackbar on
 * view and logged through logInfo with the owner's tag, while an empty message only logs an empty
 * string. A missing message, or any exception while parsing, ends in the catch: that path shows
 * the server-error string resource on the view and passes the exception to reportError.
 */
package app.api;

import android.view.View;

import com.priravio.cpfreshmart.R;

import app.callback.LayerSink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;
import u.d_2;

public final class ServerErrorCallback extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final View view;
    public final LayerSink callback;

    @Override
    public final Object f(Object it) {
        Throwable it2 = (Throwable) it;
        d_2.k(it2, "it");
        try {
            ErrorResponse errorResponse = ApiConnection.getErrorResponse(this.owner, it2);
            String message = errorResponse != null ? errorResponse.message : null;
            if (message != null) {
                if (message.length() > 0) {
                    SnackbarHelper.companion.showSnackbar(this.view, errorResponse.message);
                    this.callback.logInfo(errorResponse.message, this.owner.tag);
                } else {
                    this.callback.logInfo("", this.owner.tag);
                }
            } else {
                d_2.o();
                // Throwing null raises a NullPointerException, so a response without a message is
                // handled by the catch below.
                throw null;
            }
        } catch (Exception e) {
            SnackbarHelper.Companion companion = SnackbarHelper.companion;
            View view2 = this.view;
            ViewMessageUtils.showStringInView(this.owner.context, R.string.warning_text_server_error, "context.resources.getStr…arning_text_server_error)", companion, view2);
            LayerSink sink = this.callback;
            // fillInStackTrace records the current stack into e and returns e itself, so the sink
            // receives the caught exception.
            Throwable fillInStackTrace = e.fillInStackTrace();
            d_2.c(fillInStackTrace, "e.fillInStackTrace()");
            sink.reportError(fillInStackTrace, this.owner.tag);
        }
        return bf.q_2.a;
    }

    public ServerErrorCallback(ApiConnection apiRequest, View view2, LayerSink callback2) {
        super(1);
        this.owner = apiRequest;
        this.view = view2;
        this.callback = callback2;
    }
}
