package rxobserve;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Hand-on: a renamed name of RxJava's schedulers; DEFAULT is AndroidSchedulers.mainThread(). */
public final class ObserveScheduler {
    public static final Scheduler DEFAULT = AndroidSchedulers.mainThread();
}
