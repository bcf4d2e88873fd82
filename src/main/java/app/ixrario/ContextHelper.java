/*
 * Returns the Context of a MenuView's root view, passing the caller's string to d_2.c along with
 * it.
 */
package app.ixrario;

import android.content.Context;

import app.profile.menu.MenuView;
import u.d_2;

public final class ContextHelper {
    public static Context getContext(MenuView profileMenuView, String str) {
        Context context = profileMenuView.getRootView().getContext();
        d_2.c(context, str);
        return context;
    }
}
