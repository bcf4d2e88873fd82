/*
 * TextWatcher for the sixth OTP field that calls dismissKeyboard on the ForgotPasswordOtpScreen it
 * holds once that field has content. It ends the focus chain built by the other watchers.
 */
package app.otp3;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.NotNull;

import util.Intrinsics;

/** Hides the keyboard once the last OTP field has been filled in. */
public final class OtpCompleteWatcher implements TextWatcher {

    public final ForgotPasswordOtpScreen presenter;

    public OtpCompleteWatcher(@NotNull ForgotPasswordOtpScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) Intrinsics.throwNpe();
        // Any non-empty text triggers it, so each later edit that leaves the field non-empty calls
        // dismissKeyboard again.
        if (s.length() > 0) {
            this.presenter.dismissKeyboard();
        }
    }
}
