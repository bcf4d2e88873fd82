package worker;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Hand-on: a renamed name of RxJava's schedulers; INSTANCE is Schedulers.io(). */
public final class WorkerScheduler {
    public static final Scheduler INSTANCE = Schedulers.io();
}
