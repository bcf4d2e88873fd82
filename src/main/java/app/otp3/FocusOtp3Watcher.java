/*
 * TextWatcher that moves focus to the view with id textInputEditTextOTP3, looking it up in the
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

/** Moves the focus to the third OTP field once the second one has input. */
public final class FocusOtp3Watcher implements TextWatcher {

    public final View rootView;

    public FocusOtp3Watcher(@NotNull View rootView) {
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
        // Any non-empty content moves focus on, so replacing "4" with "5" moves it again, while
        // clearing to length 0 does not. The root must contain textInputEditTextOTP3, or
        // findViewById returns null and requestFocus throws.
        if (s.length() > 0) {
            View it = this.rootView;
            TextInputEditText textInputEditTextOTP3 = it.findViewById(R.id.textInputEditTextOTP3);
            textInputEditTextOTP3.requestFocus();
        }
    }
}
