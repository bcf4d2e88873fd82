/*
 * Reports a failure Throwable to the AssetSaveSink held in ctXmlUtil.
 * ApiConnection.getErrorResponse parses the throwable; a non-empty message is shown in a snackbar
 * and passed to logInfo, and an empty one is sent as an empty string. Any exception, a null
 * message included, shows the generic server-error string and goes to reportError with the owner's
 * tag.
 */
package app.api;

import android.view.View;
import app.callback.AssetSaveSink;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;
import com.priravio.cpfreshmart.R;

@SuppressWarnings("all")
public final class ViewErrorHandler extends mf.i_2 implements lf.l_2 {
    public final View view;
    /**
     * Holds the AssetSaveSink from the constructor; every logInfo and reportError call goes to it.
     */
    public final AssetSaveSink ctXmlUtil;
    public final ApiConnection owner;

    public ViewErrorHandler(ApiConnection apiConnection, View view, AssetSaveSink assetSaveSink) {
        super(1);
        this.owner = apiConnection;
        this.view = view;
        this.ctXmlUtil = assetSaveSink;
    }

    @Override
    public Object f(Object o) {
        Throwable th = (Throwable) o;
        u.d_2.k(th, "it");
        try {
            ErrorResponse a = ApiConnection.getErrorResponse(this.owner, th);
            String message = a != null ? a.message : null;
            if (message == null) {
                u.d_2.o();
                throw null;
            }
            if (message.length() > 0) {
                SnackbarHelper.companion.showSnackbar(this.view, a.message);
                ctXmlUtil.logInfo(a.message, owner.tag);
            } else {
                ctXmlUtil.logInfo("", owner.tag);
            }
        } catch (Exception e) {
            ViewMessageUtils.showStringInView(this.owner.context, R.string.warning_text_server_error, "context.resources.getStr…arning_text_server_error)", SnackbarHelper.companion, this.view);
            ctXmlUtil.reportError(e.fillInStackTrace(), owner.tag);
        }
        return bf.q_2.a;
    }
}
