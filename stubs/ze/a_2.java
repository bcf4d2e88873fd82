package ze;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Hand-on: the renamed name of io.reactivex.android.schedulers.AndroidSchedulers; a is mainThread(). */
public final class a_2 {
    public static final Scheduler a = AndroidSchedulers.mainThread();
}
