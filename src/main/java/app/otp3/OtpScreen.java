/*
 * Contract for the OTP screen: an implementation exposes its root view and reports back, confirm
 * and resend taps to a settable listener.
 */
package app.otp3;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OtpScreen {

    void setListener(@Nullable OtpScreenListener listener);

    @NotNull
    View getView();

    interface OtpScreenListener {
        void onBackClick();

        void onConfirmClick();

        void onResendClick();
    }
}
