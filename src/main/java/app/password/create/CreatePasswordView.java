/*
 * Create-password page contract: root view plus a listener for back and reset.
 */
package app.password.create;

import android.view.View;

public interface CreatePasswordView {
    View getView();
    void setListener(CreatePasswordListener listener);

    interface CreatePasswordListener {
        void onBack();
        void onResetPassword();
    }
}
