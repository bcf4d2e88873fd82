/*
 * Handles a failure Throwable by reporting the server's order-update error message to a
 * FileHeaderSink, or by showing a generic server-error snackbar on the given View. f casts the
 * throwable to retrofit2.HttpException and builds a log line from its error body, then gets the
 * parsed model from ApiConnection.getErrorUpdateOrderResponse. Any exception in that sequence goes
 * to the catch block, which shows the snackbar and calls reportError.
 */
package app.api;

import android.view.View;
import app.callback.FileHeaderSink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponseOrderUpdateModel;
import app.model3.MessageErrorResponseOrderUpdateModel;
import com.priravio.cpfreshmart.R;

@SuppressWarnings("all")
public final class ErrorBodyHandler extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final View view;
    public final FileHeaderSink presenter;

    public ErrorBodyHandler(ApiConnection apiConnection, FileHeaderSink FileHeaderSink, View view) {
        super(1);
        this.owner = apiConnection;
        this.presenter = FileHeaderSink;
        this.view = view;
    }

    @Override
    public Object f(Object o) {
        Throwable th = (Throwable) o;
        u.d_2.k(th, "it");
        try {
            // A throwable that is not an HttpException fails this cast, so errors that carry no
            // HTTP response go straight to the catch block.
            retrofit2.Response b = ((retrofit2.HttpException) th).response();
            String valueOf = String.valueOf(b != null ? b.errorBody() : null);
            String str = owner.logTag;
            String errorLog = "getError errorBody:" + valueOf;
            u.d_2.k(str, "tag");
            u.d_2.k(errorLog, "log");
            ErrorResponseOrderUpdateModel ErrorResponseOrderUpdateModel = ApiConnection.getErrorUpdateOrderResponse(owner, th);
            MessageErrorResponseOrderUpdateModel message;
            if (ErrorResponseOrderUpdateModel != null) {
                message = ErrorResponseOrderUpdateModel.message;
            } else {
                message = null;
            }
            // A missing model or message ends the try block, because throw null raises a
            // NullPointerException, and the catch below then shows the generic message.
            if (message == null) {
                u.d_2.o();
                throw null;
            }
            if (message.msg.length() > 0) {
                presenter.logInfo(ErrorResponseOrderUpdateModel.message.msg, owner.tag);
            } else {
                presenter.logInfo("", owner.tag);
            }
        } catch (Exception e) {
            ViewMessageUtils.showStringInView(owner.context, R.string.warning_text_server_error, "context.resources.getStr…arning_text_server_error)", SnackbarHelper.companion, view);
            presenter.reportError(e.fillInStackTrace(), owner.tag);
        }
        return bf.q_2.a;
    }
}
