/*
 * Handles a failed ApiConnection request. It turns the Throwable into an ErrorResponse with
 * ApiConnection.getErrorResponse, shows a non-empty server message on the captured View, and logs
 * it to the DeviceEventSink under the connection's tag. If any of these steps throws, it shows the
 * generic server-error string and reports the exception to the sink instead.
 */
package app.api;

import android.view.View;
import app.callback.DeviceEventSink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;
import com.priravio.cpfreshmart.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorFallbackHandler extends Lambda implements Function1 {
    public final /* synthetic */ DeviceEventSink $handler;
    public final /* synthetic */ View $view;
    public final /* synthetic */ ApiConnection this$0;

    public ErrorFallbackHandler(ApiConnection apiConnection, View view, DeviceEventSink deviceEventSink) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument, the
        // failure.
        super(1);
        this.this$0 = apiConnection;
        this.$view = view;
        this.$handler = deviceEventSink;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // This check sits before the try, so a null Throwable throws out of invoke rather than
        // reaching the server-error fallback.
        Intrinsics.checkNotNullParameter(th, "it");
        try {
            ErrorResponse errorResponse = ApiConnection.getErrorResponse(this.this$0, th);
            String str = errorResponse != null ? errorResponse.message : null;
            // A null ErrorResponse or a null message both reach throwNpe below. The catch block
            // handles that NullPointerException, so both cases end on the generic server-error
            // path.
            if (str != null) {
                if (str.length() > 0) {
                    SnackbarHelper.companion.showSnackbar(this.$view, errorResponse.message);
                    this.$handler.logInfo(errorResponse.message, this.this$0.tag);
                } else {
                    this.$handler.logInfo("", this.this$0.tag);
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwNpe();
            throw null;
        } catch (Exception e) {
            SnackbarHelper.Companion companion = SnackbarHelper.companion;
            View view = this.$view;
            ViewMessageUtils.showStringInView(this.this$0.context, R.string.warning_text_server_error, "context.resources.getStr…arning_text_server_error)", companion, view);
            DeviceEventSink deviceEventSink = this.$handler;
            // fillInStackTrace resets the stack trace to this point and returns the same
            // exception, which is then reported with the tag.
            Throwable fillInStackTrace = e.fillInStackTrace();
            Intrinsics.checkNotNullExpressionValue(fillInStackTrace, "e.fillInStackTrace()");
            deviceEventSink.reportError(fillInStackTrace, this.this$0.tag);
            return Unit.INSTANCE;
        }
    }
}
