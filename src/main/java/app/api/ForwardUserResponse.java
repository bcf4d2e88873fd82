/*
 * Passes a successful result on to a UserSink: f casts it to TrueMoneyAuthVerifyOtpResponse and
 * calls acceptUser with the owner's tag.
 */
package app.api;

import app.callback.UserSink;
import app.model3.TrueMoneyAuthVerifyOtpResponse;

public final class ForwardUserResponse extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final UserSink listener;

    @Override
    public Object f(Object obj) {
        // A non-null argument of a different type throws ClassCastException; null is forwarded.
        TrueMoneyAuthVerifyOtpResponse trueMoneyVerifyOtpResponse = (TrueMoneyAuthVerifyOtpResponse) obj;
        this.listener.acceptUser(trueMoneyVerifyOtpResponse, this.owner.tag);
        return bf.q_2.a;
    }

    public ForwardUserResponse(ApiConnection apiConnection, UserSink userSink) {
        super(1);
        this.owner = apiConnection;
        this.listener = userSink;
    }
}
