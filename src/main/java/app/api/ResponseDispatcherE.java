/*
 * Success callback for an ApiConnection request. It casts its one argument to CartData and
 * forwards it, with the connection's tag, to the captured EventFilterSink's acceptFilter.
 */
package app.api;

import app.callback.EventFilterSink;
import app.model3.CartData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResponseDispatcherE extends Lambda implements Function1 {
    public final /* synthetic */ EventFilterSink $handler;
    public final /* synthetic */ ApiConnection this$0;

    public ResponseDispatcherE(ApiConnection apiConnection, EventFilterSink eventFilterSink) {
        super(1);
        this.this$0 = apiConnection;
        this.$handler = eventFilterSink;
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument passes this cast and reaches acceptFilter as null. An argument of
        // another type throws ClassCastException.
        CartData cartData = (CartData) obj;
        this.$handler.acceptFilter(cartData, this.this$0.tag);
        return Unit.INSTANCE;
    }
}
