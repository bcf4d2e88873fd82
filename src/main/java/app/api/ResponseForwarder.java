/*
 * Passes the StatusCodeResponseModel given to f straight to the CacheDirtySink's acceptDirty; it
 * holds no ApiConnection and sends no tag.
 */
package app.api;

import app.callback.CacheDirtySink;
import app.model3.StatusCodeResponseModel;

@SuppressWarnings("all")
public final class ResponseForwarder extends mf.i_2 implements lf.l_2 {
    /**
     * The only state this class holds: the sink that every result is sent to.
     */
    public final CacheDirtySink presenter;

    public ResponseForwarder(CacheDirtySink CacheDirtySink) {
        super(1);
        this.presenter = CacheDirtySink;
    }

    @Override
    public Object f(Object o) {
        StatusCodeResponseModel statusCodeResponseModel = (StatusCodeResponseModel) o;
        presenter.acceptDirty(statusCodeResponseModel);
        return bf.q_2.a;
    }
}
