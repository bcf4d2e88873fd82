/*
 * Loads a string resource and shows it in a snackbar on the given View.
 */
package app.api;

import android.content.Context;
import android.view.View;
import app.image.SnackbarHelper;

@SuppressWarnings("all")
public final class ViewMessageUtils {
    public static void showStringInView(Context context, int resId, String text, SnackbarHelper.Companion snackbar, View view) {
        String string = context.getResources().getString(resId);
        u.d_2.c(string, text);
        // The snackbar shows the loaded resource string, never the text argument.
        snackbar.showSnackbar(view, string);
    }
}
