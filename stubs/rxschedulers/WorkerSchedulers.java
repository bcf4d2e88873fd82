package rxschedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Hand-on: a renamed name of RxJava's schedulers; DEFAULT is Schedulers.io(). */
public final class WorkerSchedulers {
    public static final Scheduler DEFAULT = Schedulers.io();
}
