/*
 * Forwards an OrderErrorDetails value received by f to the IndexSink's acceptIndex with the owning
 * ApiConnection's tag.
 */
package app.api;

import app.callback.IndexSink;
import app.model3.OrderErrorDetails;

@SuppressWarnings("all")
public final class ResultForwarder extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final IndexSink presenter;

    public ResultForwarder(ApiConnection apiConnection, IndexSink IndexSink) {
        super(1);
        this.owner = apiConnection;
        this.presenter = IndexSink;
    }

    @Override
    public Object f(Object o) {
        // The argument must be an OrderErrorDetails or null; otherwise this cast throws
        // ClassCastException out of f.
        OrderErrorDetails otpResponseModel = (OrderErrorDetails) o;
        this.presenter.acceptIndex(otpResponseModel, owner.tag);
        return bf.q_2.a;
    }
}
