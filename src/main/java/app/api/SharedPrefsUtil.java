/*
 * Opens and returns the SharedPreferences file whose name is str1 followed directly by str, so "a"
 * and "b" give "ab", in the given mode.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsUtil {
   public static final SharedPreferences getPreferences(String str1, String str, Context context, int mode, String tag) {

      SharedPreferences sharedPreferences = context.getSharedPreferences(str1 + str, mode);
      u.d_2.c(sharedPreferences, tag);
      return sharedPreferences;
   }

}
