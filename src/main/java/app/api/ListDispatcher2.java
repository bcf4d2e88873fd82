/*
 * Success callback for an ApiConnection request. It casts its one result to a List and hands it,
 * with the connection's tag, to the captured GraphSink, then returns Unit.
 */
package app.api;

import app.callback.GraphSink;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListDispatcher2 extends Lambda implements Function1 {
    public final /* synthetic */ GraphSink $handler;
    public final /* synthetic */ ApiConnection this$0;

    public ListDispatcher2(ApiConnection apiConnection, GraphSink graphSink) {
        super(1);
        this.this$0 = apiConnection;
        this.$handler = graphSink;
    }

    @Override
    public Object invoke(Object obj) {
        // The List is raw, so element types are not checked here, and a null argument passes
        // through as null.
        List list = (List) obj;
        this.$handler.acceptGraph(list, this.this$0.tag);
        return Unit.INSTANCE;
    }
}
