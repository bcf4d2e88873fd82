package lf;

import kotlin.jvm.functions.Function1;

/** Hand-on: the renamed name of kotlin.jvm.functions.Function1; f() is invoke(). */
public interface l_2<P, R> extends Function1<P, R> {
    R f(P p);

    @Override default R invoke(P p) { return f(p); }
}
