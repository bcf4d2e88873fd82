package u;

import kotlin.jvm.internal.Intrinsics;

/** Hand-on: the renamed name of kotlin.jvm.internal.Intrinsics; each member forwards to the real one. */
public final class d_2 {
    public static void k(Object value, String name) { Intrinsics.checkParameterIsNotNull(value, name); }
    public static boolean b(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void c(Object value, String expression) { Intrinsics.checkExpressionValueIsNotNull(value, expression); }
    public static void o() { Intrinsics.throwNpe(); }
    public static void p(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }
    public static void h(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void j(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
}
