package le;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Hand-on: the renamed name of io.reactivex.schedulers.Schedulers; a() is io(). */
public final class a_2 {
    public static Scheduler a() {
        return Schedulers.io();
    }
}
