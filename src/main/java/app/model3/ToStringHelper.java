/*
 * ToStringHelper finishes the models' toString output. Each method appends a value and a suffix to
 * the caller's StringBuilder and returns the builder's full contents. The eight one-line methods
 * at the end forward to build unchanged, so they give identical output under different names.
 * appendListAndBuild does the same work but takes a List.
 */
package app.model3;

import java.util.List;

public final class ToStringHelper {
    /**
     * A null list is appended as "null", since StringBuilder.append(Object) uses String.valueOf; a
     * non-null list uses its own toString, such as [a, b]. The builder passed in is modified.
     */
    public static String appendListAndBuild(StringBuilder stringBuilder, List list, String suffix) {
        stringBuilder.append(list);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Appends the value's string form, or "null", then the suffix, and returns the whole buffer:
     * the tail of the models' toString.
     */
    public static String build(StringBuilder stringBuilder, Object value, String suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Each of these forwards all three arguments to build, so a caller gets the same string
     * whichever name it uses.
     */
    public static String a(StringBuilder stringBuilder, Object value, String suffix) { return build(stringBuilder, value, suffix); }
    public static String appendAndBuild(StringBuilder stringBuilder, Object value, String suffix) { return build(stringBuilder, value, suffix); }
    public static String appendAndSuffix(StringBuilder stringBuilder, Object value, String suffix) { return build(stringBuilder, value, suffix); }
    public static String appendAndToString(StringBuilder stringBuilder, Object value, String suffix) { return build(stringBuilder, value, suffix); }
    public static String appendListAndSuffix(StringBuilder stringBuilder, Object value, String suffix) { return build(stringBuilder, value, suffix); }
    public static String appendValueAndSuffix(StringBuilder stringBuilder, Object value, String suffix) { return build(stringBuilder, value, suffix); }
    public static String appendWithSuffix(StringBuilder stringBuilder, Object value, String suffix) { return build(stringBuilder, value, suffix); }
    public static String finish(StringBuilder stringBuilder, Object value, String suffix) { return build(stringBuilder, value, suffix); }
}
