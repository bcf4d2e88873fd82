package ye;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hand-on: the renamed name of io.reactivex.rxkotlin.SubscribersKt; a() is subscribeBy(onError, onSuccess). */
public final class a_2 {
    public static <T> Disposable a(Single<T> single, Function1<? super Throwable, ?> onError, Function1<? super T, ?> onSuccess) {
        // Callback results are discarded; RxKotlin takes only Unit-returning callbacks.
        return SubscribersKt.subscribeBy(single, e -> { onError.invoke(e); return Unit.INSTANCE; }, t -> { onSuccess.invoke(t); return Unit.INSTANCE; });
    }
}
