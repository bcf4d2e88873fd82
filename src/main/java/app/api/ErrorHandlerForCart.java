/*
 * Turns a failed request into feedback for a UserSink. f asks ApiConnection.getErrorResponse for a
 * parsed body, shows a non-empty server message in a snackbar, and hands the message and error
 * code to reportDetail2 with the owner's tag. An unreadable or null message, or any exception,
 * leads to the generic server-error string and a reportFailure call carrying the caught exception.
 */
package app.api;

import android.content.Context;
import android.view.View;

import app.callback.UserSink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;

import com.priravio.cpfreshmart.R;

public final class ErrorHandlerForCart extends mf.i_2 implements lf.l_2 {
    /**
     * Gives the tag for reportDetail2 and the context for the fallback string.
     */
    public final ApiConnection owner;
    public final View view;
    public final UserSink listener;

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
            // message is still null when errorResponse was null, so both cases take this branch;
            // if throw null runs, its NullPointerException goes to the catch below.
            if (message == null) {
                u.d_2.o();
                throw null;
            }
            if (message.length() > 0) {
                SnackbarHelper.companion.showSnackbar(this.view, errorResponse.message);
                this.listener.reportDetail2(errorResponse.message, errorResponse.code, this.owner.tag);
            } else {
                // For an empty message both message and code are sent as empty strings, whatever
                // code the response held.
                this.listener.reportDetail2("", "", this.owner.tag);
            }
        } catch (Exception th2) {
            SnackbarHelper.Companion companion = SnackbarHelper.companion;
            View view = this.view;
            Context context = this.owner.context;
            ViewMessageUtils.showStringInView(context, R.string.warning_text_server_error, "context.resources.getStr…arning_text_server_error)", companion, view);
            // Unlike the detail calls, reportFailure gets no tag; the throwable is th2 with its
            // stack refilled, not the incoming th.
            this.listener.reportFailure(th2.fillInStackTrace());
        }
        return bf.q_2.a;
    }

    public ErrorHandlerForCart(ApiConnection apiConnection, View view, UserSink userSink) {
        super(1);
        this.owner = apiConnection;
        this.view = view;
        this.listener = userSink;
    }
}
