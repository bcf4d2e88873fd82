package scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Hand-on: a renamed name of RxJava's schedulers; get is AndroidSchedulers.mainThread(). */
public final class MainThreadScheduler {
    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
