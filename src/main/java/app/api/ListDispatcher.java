/*
 * Passes the List given to f to the OutputSink's acceptOutput, tagged with the ApiConnection's
 * tag.
 */
package app.api;

import app.callback.OutputSink;
import java.util.List;

@SuppressWarnings("all")
public final class ListDispatcher extends mf.i_2 implements lf.l_2 {
    public final ApiConnection context;
    public final OutputSink presenter;

    public ListDispatcher(ApiConnection apiConnection, OutputSink OutputSink) {
        super(1);
        this.context = apiConnection;
        this.presenter = OutputSink;
    }

    @Override
    public Object f(Object o) {
        // The cast is to a raw List, so only the List type is checked here and element types are
        // not.
        List list = (List) o;
        presenter.acceptOutput(list, context.tag);
        return bf.q_2.a;
    }
}
