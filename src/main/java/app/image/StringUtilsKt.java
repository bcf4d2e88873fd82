/*
 * Returns a non-null string unchanged. For null it calls u.d_2.o() and returns "", also when that
 * call throws an Exception.
 */
package app.image;

public final class StringUtilsKt {
   public static final String nullToEmpty(String value) {
      String result;
      if (value == null) {
         try {
            u.d_2.o();
            result = "";
         } catch (Exception e) {
            result = "";
         }
      } else {
         result = value;
      }

      return result;
   }
}
