/*
 * An error callback that ignores the throwable and only calls finish on the QuotaSink held by its
 * ProfileSyncHandler, so a failed request still finishes that sink.
 */
package app.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingOnError extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ProfileSyncHandler presenter;

    @Override
    public Unit invoke(Throwable p1) {
        this.presenter.callback.finish();
        return Unit.INSTANCE;
    }

    public HideLoadingOnError(ProfileSyncHandler profileSyncHandler) {
        super(1);
        this.presenter = profileSyncHandler;
    }
}
