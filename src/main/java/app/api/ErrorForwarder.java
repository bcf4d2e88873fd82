/*
 * Turns a failure Throwable into a message for an IndexSink: ApiConnection.getErrorResponse parses
 * it, a non-empty message goes to logInfo, an empty one is sent as an empty string, and any
 * exception, a null message included, goes to reportError with the owner's tag.
 */
package app.api;

import app.callback.IndexSink;
import app.model3.ErrorResponse;

@SuppressWarnings("all")
public final class ErrorForwarder extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final IndexSink presenter;

    public ErrorForwarder(ApiConnection apiConnection, IndexSink IndexSink) {
        super(1);
        this.owner = apiConnection;
        this.presenter = IndexSink;
    }

    @Override
    public Object f(Object o) {
        Throwable th = (Throwable) o;
        u.d_2.k(th, "it");
        try {
            ErrorResponse a = ApiConnection.getErrorResponse(this.owner, th);
            String message = a != null ? a.message : null;
            // A null response or message never reaches the length check; throw null raises a
            // NullPointerException that the catch handles.
            if (message == null) {
                u.d_2.o();
                throw null;
            }
            if (message.length() > 0) {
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
