/*
 * Serves as the Retrofit callback for a product-list request. onResponse reads the total item and
 * page counts from the response headers and delivers the body with both counts and the owner's tag
 * to an AssetListSink. onFailure handles the error as the error handlers do: a parsed non-empty
 * message goes to a snackbar and to logInfo, and otherwise the generic server-error string is
 * shown and reportError gets the caught exception.
 */
package app.api;

import android.content.Context;
import android.view.View;

import app.callback.AssetListSink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;
import app.model3.ProductResponse;

import com.priravio.cpfreshmart.R;

import java.util.List;

public final class WpPagedResponseCallback implements retrofit2.Callback<List<ProductResponse>> {
    /**
     * Supplies the tag for each sink call and the context for the fallback string.
     */
    public final ApiConnection owner;
    public final AssetListSink listener;
    public final View view;

    @Override
    public void onResponse(retrofit2.Call<List<ProductResponse>> call, retrofit2.Response<List<ProductResponse>> response) {
        u.d_2.k(response, "response");
        // The defaults stay 0 unless the parse below succeeds.
        int totalPages = 0;
        int total = 0;
        // Missing or malformed paging headers leave the counts at 0.
        try {
            // OkHttp's Headers.get returns null for an absent header, and String.valueOf turns
            // that into "null", which parseInt rejects; a header of "42" gives total = 42.
            total = Integer.parseInt(String.valueOf(response.headers().get("X-WP-Total")));
        } catch (Exception e) {
        }
        try {
            // Parsed apart from total, so a bad page-count header does not discard a valid total,
            // and the reverse.
            totalPages = Integer.parseInt(String.valueOf(response.headers().get("X-WP-TotalPages")));
        } catch (Exception e2) {
        }
        AssetListSink assetListSink = this.listener;
        if (assetListSink != null) {
            // Retrofit's body() is null for a non-2xx status, and that null is delivered with
            // whatever counts were parsed.
            assetListSink.acceptList(response.body(), owner.tag, total, totalPages);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<ProductResponse>> call, Throwable t) {
        u.d_2.k(call, "call");
        u.d_2.k(t, "t");
        try {
            ErrorResponse errorResponse = ApiConnection.getErrorResponse(this.owner, t);
            String message = null;
            if (errorResponse != null) {
                message = errorResponse.message;
            }
            // A null errorResponse also leaves message null; if throw null is reached, its
            // NullPointerException goes to the catch below.
            if (message == null) {
                u.d_2.o();
                throw null;
            }
            // An empty message shows no snackbar, but logInfo is still called with "".
            if (message.length() > 0) {
                SnackbarHelper.companion.showSnackbar(this.view, errorResponse.message);
                this.listener.logInfo(errorResponse.message, owner.tag);
            } else {
                this.listener.logInfo("", owner.tag);
            }
        } catch (Exception th2) {
            SnackbarHelper.Companion companion2 = SnackbarHelper.companion;
            View view2 = this.view;
            Context context = this.owner.context;
            ViewMessageUtils.showStringInView(context, R.string.warning_text_server_error, "context.resources.getStr…arning_text_server_error)", companion2, view2);
            // The exception passed on is th2 with its stack refilled here, not the failure t.
            this.listener.reportError(th2.fillInStackTrace(), owner.tag);
        }
    }

    /**
     * listener may be null for onResponse, which checks before delivering; onFailure calls it
     * without that check.
     */
    public WpPagedResponseCallback(ApiConnection apiConnection, AssetListSink assetListSink, View view) {
        this.owner = apiConnection;
        this.listener = assetListSink;
        this.view = view;
    }
}
