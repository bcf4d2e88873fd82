package util;

/** Hand-on: kotlin.jvm.internal.Intrinsics under another name. */
public final class NullChecks {
    /**
     * The body is empty and the argument is ignored; Kotlin's Intrinsics has no public
     * constructor.
     */
    public NullChecks(int unused) {
    }

    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void checkParameterIsNotNull(Object value, String name) { Intrinsics.checkParameterIsNotNull(value, name); }
    public static void checkNotNull(Object value, String name) { Intrinsics.checkParameterIsNotNull(value, name); }
    public static void checkParameter(Object value, String name) { Intrinsics.checkParameterIsNotNull(value, name); }
    public static void checkExpressionValueIsNotNull(Object value, String expression) { Intrinsics.checkExpressionValueIsNotNull(value, expression); }
    public static void checkValueNotNull(Object value, String expression) { Intrinsics.checkExpressionValueIsNotNull(value, expression); }
    public static void checkValue(Object value, String expression) { Intrinsics.checkExpressionValueIsNotNull(value, expression); }
    public static void throwNpe() { Intrinsics.throwNpe(); }
    public static void throwNullPointer() { Intrinsics.throwNpe(); }
    public static void throwUninitializedPropertyAccessException(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }
}
