/*
 * TextWatcher that moves focus to the view with id textInputEditTextOTP6, looking it up in the
 * stored root view every time the watched field changes and ends up non-empty.
 */
package app.otp3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import org.jetbrains.annotations.NotNull;

import util.Intrinsics;

/** Moves the focus to the sixth OTP field once the fifth one has input. */
public final class FocusOtp6Watcher implements TextWatcher {

    public final View rootView;

    public FocusOtp6Watcher(@NotNull View rootView) {
        this.rootView = rootView;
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
        // Typing "9" gives length 1 and moves focus on, while deleting down to length 0 keeps
        // focus here. The root must contain textInputEditTextOTP6, or findViewById returns null
        // and requestFocus throws.
        if (s.length() > 0) {
            View it = this.rootView;
            TextInputEditText textInputEditTextOTP6 = it.findViewById(R.id.textInputEditTextOTP6);
            textInputEditTextOTP6.requestFocus();
        }
    }
}
