/*
 * Success callback for an ApiConnection request. It casts the result to
 * SingleProductOfStoreResponseModel and passes it, with the connection's tag, to the captured
 * PathSink's acceptPath, then returns Unit.
 */
package app.api;

import app.callback.PathSink;
import app.model3.SingleProductOfStoreResponseModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitWithDataHandler extends Lambda implements Function1 {
    public final /* synthetic */ PathSink $handler;
    public final /* synthetic */ ApiConnection this$0;

    public SubmitWithDataHandler(ApiConnection apiConnection, PathSink pathSink) {
        super(1);
        this.this$0 = apiConnection;
        this.$handler = pathSink;
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument passes this cast unchanged. An object of another type throws
        // ClassCastException before the sink is called.
        SingleProductOfStoreResponseModel singleProductOfStoreResponseModel = (SingleProductOfStoreResponseModel) obj;
        this.$handler.acceptPath(singleProductOfStoreResponseModel, this.this$0.tag);
        return Unit.INSTANCE;
    }
}
