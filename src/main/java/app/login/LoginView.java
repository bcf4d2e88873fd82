/*
 * Contract between the login screen and its controller: the view exposes its root View and
 * forwards each user action to one registered Listener.
 */
package app.login;

import android.view.View;

public interface LoginView {

    interface Listener {
        void onBackClick();
        void onLoginClick();
        void onForgotPasswordClick();
        void onLineLoginClick();
        void onFacebookLoginClick();
        void onRegisterClick();
        void onSaveUserChanged(boolean isSaveUser);
        void onCallCenterClick();

    }

    void setListener(Listener listener);

    View getView();


}
