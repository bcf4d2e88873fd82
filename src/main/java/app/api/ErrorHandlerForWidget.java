/*
 * Handles a failed request for a WidgetSink. f parses the Throwable with
 * ApiConnection.getErrorResponse; a non-empty message appears in a snackbar and is logged to the
 * sink with the owner's tag. Without a readable message, or after any exception, it shows the
 * generic server-error string and calls reportFailure with the exception it caught.
 */
package app.api;

import android.content.Context;
import android.view.View;

import app.callback.WidgetSink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;

import com.priravio.cpfreshmart.R;

public final class ErrorHandlerForWidget extends mf.i_2 implements lf.l_2 {
    /**
     * Provides the tag for logInfo and the context for the fallback text.
     */
    public final ApiConnection owner;
    public final View view;
    public final WidgetSink listener;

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
            // When errorResponse was null, message is still null and lands here too; if throw null
            // runs, its NullPointerException goes to the catch.
            if (message == null) {
                u.d_2.o();
                throw null;
            }
            // Empty text skips the snackbar, but logInfo still runs with an empty string.
            if (message.length() > 0) {
                SnackbarHelper.companion.showSnackbar(this.view, errorResponse.message);
                this.listener.logInfo(errorResponse.message, this.owner.tag);
            } else {
                this.listener.logInfo("", this.owner.tag);
            }
        } catch (Exception th2) {
            SnackbarHelper.Companion companion = SnackbarHelper.companion;
            View view = this.view;
            Context context = this.owner.context;
            ViewMessageUtils.showStringInView(context, R.string.warning_text_server_error, "context.resources.getStr…arning_text_server_error)", companion, view);
            // reportFailure takes no tag; it gets th2 with its stack reset here, not the incoming
            // th.
            this.listener.reportFailure(th2.fillInStackTrace());
        }
        return bf.q_2.a;
    }

    public ErrorHandlerForWidget(ApiConnection apiConnection, View view, WidgetSink widgetSink) {
        super(1);
        this.owner = apiConnection;
        this.view = view;
        this.listener = widgetSink;
    }
}
