package app.resource;

import bf.l_2;
import kotlin.jvm.functions.Function0;

/** Hand-on: the renamed name of kotlin.LazyKt; n() is lazy(). */
public final class j_2 {
    public static <T> l_2<T> n(Function0<? extends T> initializer) {
        return new l_2<>(initializer);
    }
}
