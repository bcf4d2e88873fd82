/*
 * Watches the sixth and last OTP digit field and asks the owning screen view to hide the keyboard
 * as soon as that field holds any text. Emptying the field does nothing.
 */
package app.otp4;

import android.text.Editable;
import android.text.TextWatcher;

public final class OtpLastDigitWatcher implements TextWatcher {

    public final OtpScreenView owner;

    public OtpLastDigitWatcher(OtpScreenView owner) { this.owner = owner; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        Integer length = s != null ? s.length() : null;

        // Unboxing fails on a missing Editable, as the length is required
        if (length > 0)
            owner.hideKeyboard();
    }
}
