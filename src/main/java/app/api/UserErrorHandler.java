/*
 * Handles a failure Throwable for a UnitSink. When the message parsed by
 * ApiConnection.getErrorResponse is non-empty, it is shown in a snackbar and passed to logInfo;
 * otherwise an empty string is sent. Any exception, a null message included, shows the generic
 * server-error string on the View and passes the exception to reportFailure.
 */
package app.api;

import android.view.View;
import app.callback.UnitSink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;
import com.priravio.cpfreshmart.R;

@SuppressWarnings("all")
public final class UserErrorHandler extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final View view;
    public final UnitSink presenter;

    public UserErrorHandler(ApiConnection apiConnection, View view, UnitSink UnitSink) {
        super(1);
        this.owner = apiConnection;
        this.view = view;
        this.presenter = UnitSink;
    }

    @Override
    public Object f(Object o) {
        Throwable th = (Throwable) o;
        u.d_2.k(th, "it");
        try {
            ErrorResponse a = ApiConnection.getErrorResponse(this.owner, th);
            String message = a != null ? a.message : null;
            // throw null raises a NullPointerException here, and the catch below turns it into the
            // generic server-error snackbar.
            if (message == null) {
                u.d_2.o();
                throw null;
            }
            if ((message.length() > 0 ? 1 : null) != null) {
                SnackbarHelper.companion.showSnackbar(this.view, a.message);
                this.presenter.logInfo(a.message, owner.tag);
            } else {
                this.presenter.logInfo("", owner.tag);
            }
        } catch (Exception e) {
            ViewMessageUtils.showStringInView(this.owner.context, R.string.warning_text_server_error, "context.resources.getStr…arning_text_server_error)", SnackbarHelper.companion, this.view);
            // reportFailure takes no tag, unlike the logInfo calls above.
            presenter.reportFailure(e.fillInStackTrace());
        }
        return bf.q_2.a;
    }
}
