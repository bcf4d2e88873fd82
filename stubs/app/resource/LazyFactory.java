package app.resource;

import bf.l_2;
import functional.Supplier;

/** Hand-on: kotlin.LazyKt.lazy under another name, for an initializer given as a Supplier. */
public final class LazyFactory {
    public static <T> l_2<T> lazy(Supplier<? extends T> initializer) {
        return new l_2<T>(initializer::get);
    }
}
