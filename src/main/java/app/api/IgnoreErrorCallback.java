/*
 * Error callback that takes a Throwable, passes nothing on to any sink and returns bf.q_2.a;
 * INSTANCE is one shared instance, as the class holds no state.
 */
package app.api;

import u.d_2;

public final class IgnoreErrorCallback extends mf.i_2 implements lf.l_2 {
    public static final IgnoreErrorCallback INSTANCE = new IgnoreErrorCallback();

    @Override
    public final Object f(Object it) {
        Throwable it2 = (Throwable) it;
        d_2.k(it2, "it");
        return bf.q_2.a;
    }

    public IgnoreErrorCallback() {
        super(1);
    }
}
