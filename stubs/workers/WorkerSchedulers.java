package workers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Hand-on: a renamed name of RxJava's schedulers; io is Schedulers.io(). */
public final class WorkerSchedulers {
    public static final Scheduler io = Schedulers.io();
}
