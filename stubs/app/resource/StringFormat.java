// Stand-in for the renamed Kotlin string-concatenation helper.
package app.resource;

public final class StringFormat {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
