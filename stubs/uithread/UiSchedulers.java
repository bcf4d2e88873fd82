package uithread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Hand-on: a renamed name of RxJava's schedulers; mainThread is AndroidSchedulers.mainThread(). */
public final class UiSchedulers {
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
