/*
 * Forwards an UpdateOrderProductListResponse to an XferSink through acceptXfer, together with a
 * flag, a string and an int captured when the callback is built.
 */
package app.api;

import app.callback.XferSink;
import app.model3.UpdateOrderProductListResponse;

public final class SendRequestCallback extends mf.i_2 implements lf.l_2 {
    public final XferSink service;
    public final boolean secure;
    public final String token;
    public final int code;

    @Override
    public final Object f(Object it) {
        UpdateOrderProductListResponse it2 = (UpdateOrderProductListResponse) it;
        this.service.acceptXfer(it2, this.secure, this.token, this.code);
        return bf.q_2.a;
    }

    /**
     * orderNo is kept as token and favShopId as code; acceptXfer receives them in the order
     * secure, token, code.
     */
    public SendRequestCallback(XferSink updateOrderProductListRequestCallback, boolean secure, String orderNo, int favShopId) {
        super(1);
        this.service = updateOrderProductListRequestCallback;
        this.secure = secure;
        this.token = orderNo;
        this.code = favShopId;
    }
}
