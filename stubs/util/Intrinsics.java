package util;

/** Hand-on: kotlin.jvm.internal.Intrinsics under another name, with its renamed members too. */
public final class Intrinsics {
    public static void checkParameterIsNotNull(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, name); }
    public static void checkNotNullParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void checkExpressionValueIsNotNull(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, expression); }
    public static void checkNotNullExpressionValue(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
    public static void throwNpe() { kotlin.jvm.internal.Intrinsics.throwNpe(); }
    public static void throwUninitializedPropertyAccessException(String property) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(property); }
    public static void k(Object value, String name) { checkParameterIsNotNull(value, name); }
    public static void c(Object value, String expression) { checkExpressionValueIsNotNull(value, expression); }
    public static boolean b(Object first, Object second) { return areEqual(first, second); }
    public static void o() { throwNpe(); }
    public static void p(String property) { throwUninitializedPropertyAccessException(property); }
}
