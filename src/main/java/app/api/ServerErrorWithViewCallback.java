/*
 * Error callback for the order-update request that reports to an XferSink. It builds a log line
 * from the HTTP error body, parses an ErrorResponseOrderUpdateModel through
 * ApiConnection.getErrorUpdateOrderResponse and passes its message text and code to reportDetail2
 * with the owner's tag. An empty message text sends two empty strings instead. A missing message,
 * or any exception along the way, ends in the catch, which shows the server-error string on the
 * view and reports the exception through reportError.
 */
package app.api;

import android.view.View;

import com.priravio.cpfreshmart.R;

import app.callback.XferSink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponseOrderUpdateModel;
import app.model3.MessageErrorResponseOrderUpdateModel;
import u.d_2;

public final class ServerErrorWithViewCallback extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final XferSink service;
    public final View view;

    @Override
    public final Object f(Object it) {
        MessageErrorResponseOrderUpdateModel message;
        Throwable it2 = (Throwable) it;
        d_2.k(it2, "it");
        try {
            // The cast expects a retrofit2.HttpException, so any other Throwable throws a
            // ClassCastException here and takes the catch path.
            retrofit2.Response response = ((retrofit2.HttpException) it2).response();
            // String.valueOf yields the body object's toString, or "null" when there is no
            // response or body, and the result only feeds the log line.
            String errorBody = String.valueOf(response != null ? response.errorBody() : null);
            ApiConnection api2Request = this.owner;
            String sb = "getError errorBody:" + errorBody;
            d_2.k(api2Request.logTag, "tag");
            d_2.k(sb, "log");
            ErrorResponseOrderUpdateModel errorResponse = ApiConnection.getErrorUpdateOrderResponse(this.owner, it2);
            if (errorResponse != null) {
                message = errorResponse.message;
            } else {
                message = null;
            }
            if (message == null) {
                d_2.o();
                // Throwing null raises a NullPointerException, which the catch below handles like
                // any other parsing failure.
                throw null;
            } else if (message.msg.length() > 0) {
                XferSink updateOrderProductListRequestCallback = this.service;
                String str2 = errorResponse.message.msg;
                String str3 = errorResponse.code;
                updateOrderProductListRequestCallback.reportDetail2(str2, str3, this.owner.tag);
            } else {
                this.service.reportDetail2("", "", this.owner.tag);
            }
        } catch (Exception e) {
            SnackbarHelper.Companion companion = SnackbarHelper.companion;
            View view2 = this.view;
            ViewMessageUtils.showStringInView(this.owner.context, R.string.warning_text_server_error, "context.resources.getStr…arning_text_server_error)", companion, view2);
            XferSink sink = this.service;
            Throwable fillInStackTrace = e.fillInStackTrace();
            d_2.c(fillInStackTrace, "e.fillInStackTrace()");
            sink.reportError(fillInStackTrace, this.owner.tag);
        }
        return bf.q_2.a;
    }

    public ServerErrorWithViewCallback(ApiConnection apiRequest, XferSink sink, View view2) {
        super(1);
        this.owner = apiRequest;
        this.service = sink;
        this.view = view2;
    }
}
