/*
 * Defines the change-password page contract: its root view and a listener for change-password and
 * back taps.
 */
package app.password.view;

import android.view.View;

public interface ChangePasswordView {
    View getRootView();

    void setListener(ChangePasswordListener listener);

    public interface ChangePasswordListener {
        void onChangePasswordClick();
        void onBackClick();
    }
}
