/*
 * Links the third code field to the fourth, requesting focus on field 4 whenever field 3 is left
 * non-empty after an edit; OtpScreen's setListener attaches it.
 */
package app.otp2;

import android.text.Editable;
import android.text.TextWatcher;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import util.NullChecks;

public final class OtpThirdDigitWatcher implements TextWatcher {
	public final OtpScreen screen;

	public OtpThirdDigitWatcher(OtpScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onTextChanged(CharSequence chars, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence chars, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		Integer length = editable == null ? null : editable.length();
		if (length == null) {
			NullChecks.throwNullPointer();
			throw null;
		}
		// Length 0, as after a backspace, skips the move; a null editable ends with an exception
		// instead.
		if (length > 0) {
			TextInputEditText editText = screen.mRootView.findViewById(R.id.textInputEditTextOTP4);
			editText.requestFocus();
		}
	}
}
