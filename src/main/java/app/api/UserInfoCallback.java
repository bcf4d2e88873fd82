/*
 * Hands the TokenResponse passed to f to the BatchDetailSink's acceptDetail, with no tag and no
 * other processing.
 */
package app.api;

import app.callback.BatchDetailSink;
import app.model3.TokenResponse;

@SuppressWarnings("all")
public final class UserInfoCallback extends mf.i_2 implements lf.l_2 {
    public final BatchDetailSink presenter;

    public UserInfoCallback(BatchDetailSink BatchDetailSink) {
        super(1);
        this.presenter = BatchDetailSink;
    }

    @Override
    public Object f(Object o) {
        // An argument that is neither a TokenResponse nor null throws ClassCastException here.
        TokenResponse response = (TokenResponse) o;
        presenter.acceptDetail(response);
        return bf.q_2.a;
    }
}
