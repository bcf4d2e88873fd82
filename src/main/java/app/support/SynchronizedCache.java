package app.support;

import androidx.core.util.Pools;

/**
 * Only release and acquire are overridden, so only those two calls are serialized on lock.
 */
public class SynchronizedCache<T> extends Pools.SimplePool {
    public final Object lock = new Object();

    @Override
    public boolean release(Object t) {
        synchronized (lock) {
            boolean a = super.release(t);
            return a;
        }
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            T b = (T) super.acquire();
            return b;
        }
    }

    public SynchronizedCache(int maxSize) {
        super(maxSize);
    }
}
