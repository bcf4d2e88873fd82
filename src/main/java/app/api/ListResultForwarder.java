/*
 * Sends the List passed to f to the MetricSink's acceptMetric along with the owning
 * ApiConnection's tag.
 */
package app.api;

import app.callback.MetricSink;
import java.util.List;

@SuppressWarnings("all")
public final class ListResultForwarder extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final MetricSink presenter;

    public ListResultForwarder(ApiConnection apiConnection, MetricSink MetricSink) {
        super(1);
        this.owner = apiConnection;
        this.presenter = MetricSink;
    }

    @Override
    public Object f(Object o) {
        // A null argument passes this cast and is forwarded unchanged.
        List list = (List) o;
        presenter.acceptMetric(list, owner.tag);
        return bf.q_2.a;
    }
}
