/*
 * Registration screen contract: a root view plus a listener for confirm, back, next and register
 * actions.
 */
package app.register;

import android.view.View;

public interface RegisterView {
    View getRootView();

    void setListener(RegisterListener listener);

    interface RegisterListener {
        void onConfirmClicked();

        void onBackClicked();

        void onNextClicked();

        void onRegisterClicked();
    }
}
