package reflect;

/** Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (renamed): a parameter type only, always passed null. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
