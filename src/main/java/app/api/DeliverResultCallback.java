/*
 * Hands a KbankTokenResponseModel to a LayerSink through acceptLayer, tagged with the owning
 * ApiConnection's tag, then returns bf.q_2.a.
 */
package app.api;

import app.callback.LayerSink;
import app.model3.KbankTokenResponseModel;

public final class DeliverResultCallback extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final LayerSink repository;

    @Override
    public final Object f(Object it) {
        // A result of any other type fails this cast with a ClassCastException.
        KbankTokenResponseModel it2 = (KbankTokenResponseModel) it;
        this.repository.acceptLayer(it2, this.owner.tag);
        return bf.q_2.a;
    }

    public DeliverResultCallback(ApiConnection apiRequest, LayerSink layerRequestCallback) {
        super(1);
        this.owner = apiRequest;
        this.repository = layerRequestCallback;
    }
}
