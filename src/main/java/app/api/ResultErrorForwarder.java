/*
 * Forwards a ChangePasswordResponseModel received by f to the NoticeSink's acceptNotice, tagged
 * with the owning ApiConnection's tag.
 */
package app.api;

import app.callback.NoticeSink;
import app.model3.ChangePasswordResponseModel;

@SuppressWarnings("all")
public final class ResultErrorForwarder extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final NoticeSink presenter;

    public ResultErrorForwarder(ApiConnection apiConnection, NoticeSink NoticeSink) {
        super(1);
        this.owner = apiConnection;
        this.presenter = NoticeSink;
    }

    @Override
    public Object f(Object o) {
        // The argument must be a ChangePasswordResponseModel or null; anything else throws
        // ClassCastException.
        ChangePasswordResponseModel offerResponseModel = (ChangePasswordResponseModel) o;
        presenter.acceptNotice(offerResponseModel, owner.tag);
        return bf.q_2.a;
    }
}
