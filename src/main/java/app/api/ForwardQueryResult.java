/*
 * Passes a successful result on to a QueryResultSink: f casts it to OrderHistoryCountResponseModel
 * and calls acceptQuery with the owner's tag.
 */
package app.api;

import app.callback.QueryResultSink;
import app.model3.OrderHistoryCountResponseModel;

public final class ForwardQueryResult extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final QueryResultSink listener;

    @Override
    public Object f(Object obj) {
        // A non-null argument of another type makes this cast throw ClassCastException; null
        // reaches the sink unchanged.
        OrderHistoryCountResponseModel orderHistoryCountResponseModel = (OrderHistoryCountResponseModel) obj;
        this.listener.acceptQuery(orderHistoryCountResponseModel, this.owner.tag);
        return bf.q_2.a;
    }

    public ForwardQueryResult(ApiConnection apiConnection, QueryResultSink queryResultSink) {
        super(1);
        this.owner = apiConnection;
        this.listener = queryResultSink;
    }
}
