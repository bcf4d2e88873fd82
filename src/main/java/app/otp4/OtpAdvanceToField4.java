/*
 * Sends focus from the third OTP digit field to the fourth whenever the third is left non-empty
 * after an edit. The field is looked up from the root view passed in at construction.
 */
package app.otp4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

public final class OtpAdvanceToField4 implements TextWatcher {

    public final View rootView;

    public OtpAdvanceToField4(View view) {
        this.rootView = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        Integer length = s != null ? s.length() : null;

        // Unboxing fails on a missing Editable, as the length is required
        if (length > 0) {
            // An entry such as "3" gives length 1 and focus jumps to field four; an emptied field
            // fails the check, so the cursor stays.
            TextInputEditText field = rootView.findViewById(R.id.textInputEditTextOTP4);
            field.requestFocus();
        }
    }
}
