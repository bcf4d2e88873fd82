/*
 * Handles a failed request for a BatchSummarySink. f parses the failure with
 * ApiConnection.getErrorResponse. When the server sent a non-empty message, it shows a fixed
 * service-area error string from resources in the snackbar instead of the server text, and it
 * still logs the server text to the sink with the owner's tag. A missing message, or any
 * exception, leads to the generic server-error string and a reportFailure call with the caught
 * exception.
 */
package app.api;

import android.content.Context;
import android.view.View;

import app.callback.BatchSummarySink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;

import com.priravio.cpfreshmart.R;

public final class ErrorHandlerForServiceArea extends mf.i_2 implements lf.l_2 {
    /**
     * Supplies the tag for logInfo and the context for loading both resource strings.
     */
    public final ApiConnection owner;
    public final View view;
    public final BatchSummarySink listener;

    @Override
    public Object f(Object obj) {
        Throwable th = (Throwable) obj;
        u.d_2.k(th, "it");
        try {
            ErrorResponse errorResponse = ApiConnection.getErrorResponse(this.owner, th);
            String message = null;
            if (errorResponse != null) {
                message = errorResponse.message;
            }
            // A null errorResponse also leaves message null and lands here; if throw null runs,
            // its NullPointerException goes to the catch.
            if (message == null) {
                u.d_2.o();
                throw null;
            }
            // Any non-empty server message triggers the same fixed text, so the user never sees
            // the server's own wording; the sink still gets that wording.
            if (message.length() > 0) {
                SnackbarHelper.Companion companion = SnackbarHelper.companion;
                View view = this.view;
                String string = this.owner.context.getResources().getString(R.string.error_check_service_area);
                u.d_2.c(string, "context.resources.getStr…error_check_service_area)");
                companion.showSnackbar(view, string);
                this.listener.logInfo(errorResponse.message, this.owner.tag);
            } else {
                // An empty message shows no snackbar, but logInfo is still called with "".
                this.listener.logInfo("", this.owner.tag);
            }
        } catch (Exception th2) {
            SnackbarHelper.Companion companion2 = SnackbarHelper.companion;
            View view2 = this.view;
            Context context = this.owner.context;
            ViewMessageUtils.showStringInView(context, R.string.warning_text_server_error, "context.resources.getStr…arning_text_server_error)", companion2, view2);
            // reportFailure gets no tag, and it gets th2 with its stack refilled, not the incoming
            // th.
            this.listener.reportFailure(th2.fillInStackTrace());
        }
        return bf.q_2.a;
    }

    public ErrorHandlerForServiceArea(ApiConnection apiConnection, View view, BatchSummarySink batchSummarySink) {
        super(1);
        this.owner = apiConnection;
        this.view = view;
        this.listener = batchSummarySink;
    }
}
