/*
 * TextWatcher that moves focus to the view with id textInputEditTextOTP5, looking it up in the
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

/** Moves the focus to the fifth OTP field once the fourth one has input. */
public final class FocusOtp5Watcher implements TextWatcher {

    public final View rootView;

    public FocusOtp5Watcher(@NotNull View rootView) {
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
        // Pasting "12" gives length 2 and still moves focus once, as does typing one digit, while
        // length 0 leaves focus here. The root must contain textInputEditTextOTP5, or findViewById
        // returns null.
        if (s.length() > 0) {
            View it = this.rootView;
            TextInputEditText textInputEditTextOTP5 = it.findViewById(R.id.textInputEditTextOTP5);
            textInputEditTextOTP5.requestFocus();
        }
    }
}
