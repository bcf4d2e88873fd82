/*
 * Success callback for an ApiConnection request. It casts the result to FooterResponse and
 * forwards it, with the connection's tag, to the captured EventQueueSink's acceptQueue, then
 * returns Unit.
 */
package app.api;

import app.callback.EventQueueSink;
import app.model3.FooterResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultDispatcherE extends Lambda implements Function1 {
    public final /* synthetic */ EventQueueSink $handler;
    public final /* synthetic */ ApiConnection this$0;

    public ResultDispatcherE(ApiConnection apiConnection, EventQueueSink eventQueueSink) {
        super(1);
        this.this$0 = apiConnection;
        this.$handler = eventQueueSink;
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument passes this cast and reaches acceptQueue as null. An argument of another
        // type throws ClassCastException.
        FooterResponse footerResponse = (FooterResponse) obj;
        this.$handler.acceptQueue(footerResponse, this.this$0.tag);
        return Unit.INSTANCE;
    }
}
