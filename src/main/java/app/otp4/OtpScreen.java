/*
 * Contract for an OTP screen: exposes its root view and takes a listener for back, resend and
 * confirm taps.
 */
package app.otp4;

import android.view.View;

public interface OtpScreen {
    View getView();

    void setListener(OtpScreen.OtpListener listener);

    interface OtpListener {
        void onBackClick();
        void onResendClick();
        void onConfirmClick();
    }
}
