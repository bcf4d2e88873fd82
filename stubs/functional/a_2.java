package functional;

import kotlin.jvm.functions.Function0;

/** Hand-on: the renamed name of kotlin.jvm.functions.Function0; b() is invoke(). */
public interface a_2<R> extends Function0<R> {
    R b();

    @Override default R invoke() { return b(); }
}
