/*
 * Handles a failure Throwable for an EventTimerSink. It first builds log lines from the
 * throwable's message and from its cause's message, then parses the server error with
 * ApiConnection.getErrorResponse. A non-empty message is shown in a snackbar on the View and
 * passed to logInfo, while an empty one sends an empty string. If parsing fails or the message is
 * null, the generic server-error string is shown and the original throwable, not the caught
 * exception, goes to reportFailure.
 */
package app.api;

import android.view.View;
import app.callback.EventTimerSink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;
import com.priravio.cpfreshmart.R;

@SuppressWarnings("all")
public final class LogErrorHandler extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final View view;
    public final EventTimerSink presenter;

    public LogErrorHandler(ApiConnection apiConnection, View view, EventTimerSink EventTimerSink) {
        super(1);
        this.owner = apiConnection;
        this.view = view;
        this.presenter = EventTimerSink;
    }

    @Override
    public Object f(Object o) {
        Throwable th = (Throwable) o;
        u.d_2.k(th, "it");
        String str = owner.logTag;
        String stringBuilder2 = new StringBuilder("onError Throwable : ").append(th.getMessage()).toString();
        u.d_2.k(str, "tag");
        u.d_2.k(stringBuilder2, "log");
        String str2 = owner.logTag;
        StringBuilder stringBuilder3 = new StringBuilder("onError Throwable : ");
        // getCause may be null, for example for a throwable created without a cause, so the cause
        // message falls back to null before it is appended.
        Throwable cause = th.getCause();
        StringBuilderUtil.appendToBuilder(stringBuilder3, cause != null ? cause.getMessage() : null, str2, "tag", "log");
        try {
            ErrorResponse errorResponse = ApiConnection.getErrorResponse(owner, th);
            String message = errorResponse != null ? errorResponse.message : null;
            if (message == null) {
                u.d_2.o();
                throw null;
            }
            // Only the non-empty branch shows a snackbar; an empty message is passed to logInfo
            // without any visible notice.
            if (message.length() > 0) {
                SnackbarHelper.companion.showSnackbar(view, errorResponse.message);
                presenter.logInfo(errorResponse.message, owner.tag);
                String str4 = owner.logTag;
                String tryLog = "onError try : " + errorResponse.message;
                u.d_2.k(str4, "tag");
                u.d_2.k(tryLog, "log");
            } else {
                presenter.logInfo("", owner.tag);
                u.d_2.k(owner.logTag, "tag");
                u.d_2.k("onError try : Error response empty", "log");
            }
        } catch (Exception exception) {
            // The catch log line loads the same resource string again so that the log records the
            // text that was shown.
            ViewMessageUtils.showStringInView(owner.context, R.string.warning_text_server_error, "context.resources.getStr…arning_text_server_error)", SnackbarHelper.companion, view);
            String str6 = owner.logTag;
            String catchLog = new StringBuilder("onError catch : ")
                    .append(owner.context.getResources().getString(R.string.warning_text_server_error))
                    .toString();
            u.d_2.k(str6, "tag");
            u.d_2.k(catchLog, "log");
            presenter.reportFailure(th);
        }
        return bf.q_2.a;
    }
}
