/*
 * Success callback for an ApiConnection request. It casts the result to a List and passes it with
 * the connection's tag to the captured GroupListSink's acceptGroupList.
 */
package app.api;

import app.callback.GroupListSink;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListResultHandler2 extends Lambda implements Function1 {
    public final /* synthetic */ GroupListSink $handler;
    public final /* synthetic */ ApiConnection this$0;

    public ListResultHandler2(ApiConnection apiConnection, GroupListSink groupListSink) {
        super(1);
        this.this$0 = apiConnection;
        this.$handler = groupListSink;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast does not check element types; a non-List argument throws ClassCastException.
        List list = (List) obj;
        this.$handler.acceptGroupList(list, this.this$0.tag);
        return Unit.INSTANCE;
    }
}
