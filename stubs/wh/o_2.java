package wh;

import java.util.List;
import kotlin.text.StringsKt;

/** Hand-on: the renamed name of kotlin.text.StringsKt (split and indexOf with their default masks). */
public final class o_2 {
    public static List<String> P(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    public static int F(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}
