/*
 * Failure callback for an ApiConnection request that feeds a GroupListSink. The Throwable is
 * parsed into an ErrorResponse. A non-empty message is shown on the captured View and logged with
 * the connection's tag. If parsing, display or logging throws, the server-error string is shown
 * and the exception is passed to reportError.
 */
package app.api;

import android.view.View;
import app.callback.GroupListSink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;
import com.priravio.cpfreshmart.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandlerG extends Lambda implements Function1 {
    public final /* synthetic */ GroupListSink $handler;
    public final /* synthetic */ View $view;
    public final /* synthetic */ ApiConnection this$0;

    public ErrorHandlerG(ApiConnection apiConnection, View view, GroupListSink groupListSink) {
        super(1);
        this.this$0 = apiConnection;
        this.$view = view;
        this.$handler = groupListSink;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // This null check is outside the try, so a null failure escapes invoke instead of taking
        // the fallback.
        Intrinsics.checkNotNullParameter(th, "it");
        try {
            ErrorResponse errorResponse = ApiConnection.getErrorResponse(this.this$0, th);
            String str = errorResponse != null ? errorResponse.message : null;
            // A missing response or message falls through to throwNpe. The NullPointerException it
            // throws is caught below, giving the generic error.
            if (str != null) {
                if (str.length() > 0) {
                    SnackbarHelper.companion.showSnackbar(this.$view, errorResponse.message);
                    this.$handler.logInfo(errorResponse.message, this.this$0.tag);
                } else {
                    // An empty message skips the snackbar and logs an empty string.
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
            GroupListSink groupListSink = this.$handler;
            // The same exception object comes back from fillInStackTrace, with its trace reset,
            // and is reported under the tag.
            Throwable fillInStackTrace = e.fillInStackTrace();
            Intrinsics.checkNotNullExpressionValue(fillInStackTrace, "e.fillInStackTrace()");
            groupListSink.reportError(fillInStackTrace, this.this$0.tag);
            return Unit.INSTANCE;
        }
    }
}
