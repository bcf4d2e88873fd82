/*
 * Success callback owned by a ProfileSyncHandler. It casts its argument to CartData and passes it,
 * without any tag, to that handler's callback through acceptQuota.
 */
package app.api;

import app.model3.CartData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResponseForwarder2 extends Lambda implements Function1 {
    public final /* synthetic */ ProfileSyncHandler this$0;

    public ResponseForwarder2(ProfileSyncHandler profileSyncHandler) {
        super(1);
        this.this$0 = profileSyncHandler;
    }

    @Override
    public Object invoke(Object obj) {
        CartData cartData = (CartData) obj;
        // The callback field is read on each call, not captured when this object is built.
        this.this$0.callback.acceptQuota(cartData);
        return Unit.INSTANCE;
    }
}
