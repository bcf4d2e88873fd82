/*
 * Writes one string into SharedPreferences. commit() saves synchronously on the calling thread,
 * and its boolean result is discarded.
 */
package app.ui.util;

import android.content.SharedPreferences;

import util.Intrinsics;

public final class PreferenceUtils {
    public static void putString(SharedPreferences sharedPreferences, String token, String s, String string) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, token);
        editor.putString(s, string);
        editor.commit();
    }
}
