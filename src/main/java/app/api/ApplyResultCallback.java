/*
 * Hands a BannerResponseModel to a BufferSink through acceptBuffer, tagged with the owning
 * ApiConnection's tag, then returns bf.q_2.a.
 */
package app.api;

import app.callback.BufferSink;
import app.model3.BannerResponseModel;

public final class ApplyResultCallback extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final BufferSink repository;

    @Override
    public final Object f(Object it) {
        // A result of any other type fails this cast with a ClassCastException.
        BannerResponseModel it2 = (BannerResponseModel) it;
        this.repository.acceptBuffer(it2, this.owner.tag);
        return bf.q_2.a;
    }

    public ApplyResultCallback(ApiConnection apiRequest, BufferSink bufferRequestCallback) {
        super(1);
        this.owner = apiRequest;
        this.repository = bufferRequestCallback;
    }
}
