package wh;

import kotlin.text.StringsKt;

/** Hand-on: the renamed name of kotlin.text.StringsKt (replace and equals). */
public final class j_2 {
    public static String u(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean p(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
