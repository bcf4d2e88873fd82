/*
 * Runs the same error flow for an OutputSink: the message parsed by ApiConnection.getErrorResponse
 * goes to logInfo, an empty message is sent as an empty string, and failures go to reportError
 * with the owner's tag.
 */
package app.api;

import app.callback.OutputSink;
import app.model3.ErrorResponse;

@SuppressWarnings("all")
public final class ErrorForwarder2 extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final OutputSink presenter;

    public ErrorForwarder2(ApiConnection apiConnection, OutputSink OutputSink) {
        super(1);
        this.owner = apiConnection;
        this.presenter = OutputSink;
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
            // The boxed 1 or null only records whether the message is non-empty; for example "Out
            // of stock" takes the first branch and "" takes the second.
            if ((message.length() > 0 ? 1 : null) != null) {
                presenter.logInfo(a.message, owner.tag);
            } else {
                presenter.logInfo("", owner.tag);
            }
        } catch (Exception e) {
            presenter.reportError(e.fillInStackTrace(), owner.tag);
        }
        return bf.q_2.a;
    }
}
