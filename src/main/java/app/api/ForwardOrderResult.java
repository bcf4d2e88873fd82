/*
 * Passes a successful result on to an AssetResultSink: f casts it to CreditCardDeleteResponseModel
 * and calls acceptResult with the owner's tag.
 */
package app.api;

import app.callback.AssetResultSink;
import app.model3.CreditCardDeleteResponseModel;

public final class ForwardOrderResult extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final AssetResultSink listener;

    @Override
    public Object f(Object obj) {
        // Any other non-null argument type makes this cast throw ClassCastException; a null passes
        // through to the sink.
        CreditCardDeleteResponseModel creditCardDeleteResponseModel = (CreditCardDeleteResponseModel) obj;
        this.listener.acceptResult(creditCardDeleteResponseModel, this.owner.tag);
        return bf.q_2.a;
    }

    public ForwardOrderResult(ApiConnection apiConnection, AssetResultSink assetResultSink) {
        super(1);
        this.owner = apiConnection;
        this.listener = assetResultSink;
    }
}
