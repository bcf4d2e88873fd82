/*
 * Success callback that casts its one argument to VersionCheckResponse and forwards it to the
 * captured DeviceFrameSink's acceptFrame. It holds no connection, so no tag is passed.
 */
package app.api;

import app.callback.DeviceFrameSink;
import app.model3.VersionCheckResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleItemHandler extends Lambda implements Function1 {
    public final /* synthetic */ DeviceFrameSink $handler;

    public SingleItemHandler(DeviceFrameSink deviceFrameSink) {
        super(1);
        this.$handler = deviceFrameSink;
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument passes the cast and reaches acceptFrame as null.
        VersionCheckResponse versionCheckResponse = (VersionCheckResponse) obj;
        this.$handler.acceptFrame(versionCheckResponse);
        return Unit.INSTANCE;
    }
}
