package app.support;

import s.f_2;

/**
 * Only a and b are overridden, so only those two calls are serialized on lock.
 */
public class SynchronizedCache<T> extends f_2 {
    public final Object lock = new Object();

    @Override
    public boolean a(Object t) {
        synchronized (lock) {
            boolean a = super.a(t);
            return a;
        }
    }

    @Override
    public T b() {
        synchronized (lock) {
            T b = (T) super.b();
            return b;
        }
    }

    public SynchronizedCache(int maxSize) {
        super(maxSize, 1);
    }
}
