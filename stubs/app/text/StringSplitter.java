// Hand-on: the renamed Kotlin string helpers (kotlin.text.StringsKt split/trim/indexOf with their default masks).
package app.text;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringSplitter {
    /**
     * mask is ignored here, so ignoreCase and limit are always used as given, whereas Kotlin's
     * split$default puts in the defaults (false, 0) for any argument whose mask bit is set.
     */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * mask is ignored here too: startIndex and ignoreCase are passed as given rather than falling
     * back to Kotlin's defaults.
     */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}
