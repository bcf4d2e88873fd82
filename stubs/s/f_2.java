// Hand-on: the renamed androidx.core.util.Pools.SimplePool; a() is release(), b() is acquire().
package s;

import androidx.core.util.Pools;

public class f_2<T> extends Pools.SimplePool<T> {
    public f_2(int maxPoolSize, int unused) {
        super(maxPoolSize);
    }

    public boolean a(T instance) {
        return release(instance);
    }

    public T b() {
        return acquire();
    }
}
