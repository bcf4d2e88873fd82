package rxjava;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Hand-on: a renamed name of RxJava's schedulers; background is Schedulers.io(). */
public final class BackgroundSchedulers {
    public static final Scheduler background = Schedulers.io();
}
