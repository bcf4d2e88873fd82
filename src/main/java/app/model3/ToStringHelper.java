package app.model3;

import java.util.List;

public final class ToStringHelper {
    /**
     * Appends the list's own string form, or "null" for a null list, then the suffix, and returns
     * the whole buffer.
     */
    public static String appendListAndBuild(StringBuilder stringBuilder, List list, String suffix) {
        stringBuilder.append(list);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }
}
