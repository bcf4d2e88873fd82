package bf;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Hand-on: the renamed name of kotlin.SynchronizedLazyImpl; it holds the stdlib's lazy(). */
public final class l_2<T> implements e_2<T> {
    private final kotlin.Lazy<T> lazy;

    public l_2(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override public T getValue() { return lazy.getValue(); }

    @Override public boolean isInitialized() { return lazy.isInitialized(); }
}
