/*
 * Delivers the List passed to f to the HttpHeaderSink's acceptHeaders, labelled with the owning
 * ApiConnection's tag.
 */
package app.api;

import app.callback.HttpHeaderSink;
import java.util.List;

@SuppressWarnings("all")
public final class ListResultDispatcher extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final HttpHeaderSink presenter;

    public ListResultDispatcher(ApiConnection apiConnection, HttpHeaderSink HttpHeaderSink) {
        super(1);
        this.owner = apiConnection;
        this.presenter = HttpHeaderSink;
    }

    @Override
    public Object f(Object o) {
        // The list is forwarded as is, with no copy and no null check, so a null argument reaches
        // acceptHeaders unchanged.
        List list = (List) o;
        presenter.acceptHeaders(list, owner.tag);
        return bf.q_2.a;
    }
}
