/*
 * Reports a failure Throwable to a MetricSink. A non-empty message parsed by
 * ApiConnection.getErrorResponse is shown in a snackbar on the View and passed to logInfo, while
 * an empty one is sent as an empty string. Parse failures and null messages show the generic
 * server-error string and call reportError.
 */
package app.api;

import android.view.View;
import app.callback.MetricSink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;
import com.priravio.cpfreshmart.R;

@SuppressWarnings("all")
public final class ViewListErrorHandler extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final View view;
    public final MetricSink presenter;

    public ViewListErrorHandler(ApiConnection apiConnection, View view, MetricSink MetricSink) {
        super(1);
        this.owner = apiConnection;
        this.view = view;
        this.presenter = MetricSink;
    }

    @Override
    public Object f(Object o) {
        Throwable th = (Throwable) o;
        u.d_2.k(th, "it");
        try {
            ErrorResponse a = ApiConnection.getErrorResponse(this.owner, th);
            String message = a != null ? a.message : null;
            // A null message reaches throw null, and its NullPointerException lands in the catch
            // below.
            if (message == null) {
                u.d_2.o();
                throw null;
            }
            if (message.length() > 0) {
                SnackbarHelper.companion.showSnackbar(this.view, a.message);
                this.presenter.logInfo(a.message, owner.tag);
            } else {
                this.presenter.logInfo("", owner.tag);
            }
        } catch (Exception e) {
            ViewMessageUtils.showStringInView(this.owner.context, R.string.warning_text_server_error, "context.resources.getStr…arning_text_server_error)", SnackbarHelper.companion, this.view);
            // The caught exception, not the original throwable, is reported, together with the
            // owner's tag.
            presenter.reportError(e.fillInStackTrace(), owner.tag);
        }
        return bf.q_2.a;
    }
}
