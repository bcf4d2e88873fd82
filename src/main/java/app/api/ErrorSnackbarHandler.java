/*
 * A one-argument error callback for Rx subscriptions. It asks ApiConnection to parse the throwable
 * into an ErrorResponse, shows a non-empty server message in a snackbar and logs it to the
 * EventQueueSink. When no message can be read, it shows a generic server-error string and reports
 * the failure.
 */
package app.api;

import android.view.View;
import app.callback.EventQueueSink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorSnackbarHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final EventQueueSink callback;
    public final ApiConnection presenter;
    public final View view;

    @Override
    public Unit invoke(Throwable p1) {
        // A null ErrorResponse or null message reaches the throw below; any exception from parsing
        // or from showing the snackbar also ends in the catch.
        try {
            ErrorResponse errorResponse = ApiConnection.getErrorResponse(this.presenter, p1);
            String message = errorResponse != null ? errorResponse.message : null;
            if (message != null) {
                if (message.length() > 0) {
                    SnackbarHelper.Companion companion = SnackbarHelper.companion;
                    View view = this.view;
                    String errorMessage = errorResponse.message;
                    companion.showSnackbar(view, errorMessage);
                    this.callback.logInfo(errorMessage, this.presenter.tag);
                    return Unit.INSTANCE;
                }
                // An empty message shows nothing and is logged as an empty string; no error report
                // is made.
                this.callback.logInfo("", this.presenter.tag);
                return Unit.INSTANCE;
            }
            throw new NullPointerException();
        } catch (Exception e) {
            SnackbarHelper.Companion companion = SnackbarHelper.companion;
            View view = this.view;
            ApiConnection apiConnection = this.presenter;
            ViewMessageUtils.showStringInView(apiConnection.context, com.priravio.cpfreshmart.R.string.warning_text_server_error, "context.resources.getStr…arning_text_server_error)", companion, view);
            EventQueueSink sink = this.callback;
            // The original failure is reported with its own trace.
            Throwable fillInStackTrace = p1;
            sink.reportError(fillInStackTrace, this.presenter.tag);
        }
        return Unit.INSTANCE;
    }

    public ErrorSnackbarHandler(ApiConnection apiConnection, View view, EventQueueSink sink) {
        // super(1) records the Kotlin function arity; the three references are kept as passed.
        super(1);
        this.presenter = apiConnection;
        this.view = view;
        this.callback = sink;
    }
}
