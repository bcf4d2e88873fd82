package mf;

/** Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (renamed): a parameter type only, always passed null. */
public final class e_2 {
    private e_2() {
    }
}
