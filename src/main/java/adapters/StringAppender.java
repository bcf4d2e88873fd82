/*
 * Appends four strings to a builder in the given order, with no separators.
 */
package adapters;

public final class StringAppender {
   public static void appendAll(StringBuilder builder, String s1, String s2, String s3, String s4) {
      builder.append(s1);
      builder.append(s2);
      builder.append(s3);
      builder.append(s4);
   }
}
