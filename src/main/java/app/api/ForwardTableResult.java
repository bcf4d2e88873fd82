/*
 * Passes a successful result on to a TableSink: f casts it to PaymentGetResourceResponseModel and
 * hands it to acceptTable with the owner's tag.
 */
package app.api;

import app.callback.TableSink;
import app.model3.PaymentGetResourceResponseModel;

public final class ForwardTableResult extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final TableSink listener;

    @Override
    public Object f(Object obj) {
        // Another non-null type fails this cast with ClassCastException; null passes through.
        PaymentGetResourceResponseModel paymentGetResourceResponseModel = (PaymentGetResourceResponseModel) obj;
        this.listener.acceptTable(paymentGetResourceResponseModel, this.owner.tag);
        return bf.q_2.a;
    }

    public ForwardTableResult(ApiConnection apiConnection, TableSink tableSink) {
        super(1);
        this.owner = apiConnection;
        this.listener = tableSink;
    }
}
