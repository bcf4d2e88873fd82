/*
 * Hides the soft keyboard once the last one-time code box has any text. Only afterTextChanged
 * acts: it looks up the sixth field under the root view each time and hands it, with the input
 * method manager, to KeyboardUtils.setTextAndHideKeyboard.
 */
package app.otp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;
import com.priravio.cpfreshmart.R;

import app.adapter.KeyboardUtils;

/**
 * Watches the sixth code field: once it holds a digit, the keyboard is hidden.
 */
public final class OtpWatcher6 implements TextWatcher {
    public final View rootView;

    public OtpWatcher6(View rootView) {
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
        InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService("input_method");
        // Nothing happens when the box is emptied or the input method service is unavailable.
        if (s != null && s.length() > 0 && imm != null) {
            TextInputEditText field = rootView.findViewById(R.id.textInputEditTextOTP6);
            KeyboardUtils.setTextAndHideKeyboard(field, "mRootView.textInputEditTextOTP6", imm, 0);
        }
    }
}
