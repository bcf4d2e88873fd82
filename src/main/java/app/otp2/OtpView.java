/*
 * OTP page contract: root view and a back-event listener.
 */
package app.otp2;

import android.view.View;

public interface OtpView {
    View getView();
    void setListener(OtpListener listener);

    interface OtpListener {
        void onBack();
    }
}
