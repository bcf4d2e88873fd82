package subscribers;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hand-on: a renamed name of RxKotlin's SubscribersKt; subscribe, subscribeBy is subscribeBy(onError, onSuccess). */
public final class SubscribeHelper {
    public static <T> Disposable subscribe(Single<T> single, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess) {
        return SubscribersKt.subscribeBy(single, onError, onSuccess);
    }

    public static <T> Disposable subscribeBy(Single<T> single, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess) {
        return SubscribersKt.subscribeBy(single, onError, onSuccess);
    }
}
