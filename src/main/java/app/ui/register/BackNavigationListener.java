/*
 * Relays a toolbar navigation tap to RegisterSocialScreen's listener. It reads the field at click
 * time, so a null or later-replaced listener is handled.
 */
package app.ui.register;

import android.view.View;

public final class BackNavigationListener implements View.OnClickListener {

    public final void onClick(View view) {
        RegisterScreen.RegisterListener current = screen.listener;
        if (current != null) {
            current.onBackClicked();
        }
    }

    public BackNavigationListener(RegisterSocialScreen screen) {
        this.screen = screen;
    }

   public final RegisterSocialScreen screen;
}
