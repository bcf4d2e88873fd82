package rxsubscribe;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Hand-on: a renamed name of RxJava's schedulers; get is Schedulers.io(). */
public final class SubscribeScheduler {
    public static Scheduler get() {
        return Schedulers.io();
    }
}
