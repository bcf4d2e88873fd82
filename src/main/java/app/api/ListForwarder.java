/*
 * Hands the List received by f to the UnitSink's acceptUnits together with the owning
 * ApiConnection's tag.
 */
package app.api;

import app.callback.UnitSink;
import java.util.List;

@SuppressWarnings("all")
public final class ListForwarder extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final UnitSink presenter;

    public ListForwarder(ApiConnection apiConnection, UnitSink UnitSink) {
        super(1);
        this.owner = apiConnection;
        this.presenter = UnitSink;
    }

    @Override
    public Object f(Object o) {
        // Any argument that is not a List or null throws ClassCastException from this cast.
        List list = (List) o;
        presenter.acceptUnits(list, owner.tag);
        return bf.q_2.a;
    }
}
