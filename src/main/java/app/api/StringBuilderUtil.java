/*
 * Appends text to the caller's builder, which keeps the change, then takes a string snapshot of
 * the whole builder.
 */
package app.api;

public final class StringBuilderUtil {
   public static final void appendToBuilder(StringBuilder sb, String text, String varName, String str1, String str) {
      sb.append(text);
      String built = sb.toString();
      u.d_2.k(varName, str1);
      u.d_2.k(built, str);
   }

}
