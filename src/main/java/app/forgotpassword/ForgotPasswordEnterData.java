/*
 * Declares a forgot-password data-entry screen: its root view, plus a listener for back and next.
 */
package app.forgotpassword;

import android.view.View;

public interface ForgotPasswordEnterData {
    View getView();
    interface ForgotPasswordEnterDataListener {
        void onBack();
        void onNext();
    }
    void setListener(ForgotPasswordEnterDataListener listener);
}
