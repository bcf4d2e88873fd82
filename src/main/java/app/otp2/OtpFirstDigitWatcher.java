/*
 * Attached by OtpScreen to the first code field; after each edit a nonzero length hands focus to
 * field 2, looked up through the screen's root view.
 */
package app.otp2;

import android.text.Editable;
import android.text.TextWatcher;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import util.NullChecks;

// Moves focus to the next OTP field once a digit is entered
public final class OtpFirstDigitWatcher implements TextWatcher {
	public final OtpScreen screen;

	public OtpFirstDigitWatcher(OtpScreen screen) {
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
		// A null editable ends with an exception and no focus change.
		if (length == null) {
			NullChecks.throwNullPointer();
			throw null;
		}
		// Typing "7" gives length 1 and focus jumps; clearing gives 0 and focus stays.
		if (length > 0) {
			TextInputEditText editText = screen.mRootView.findViewById(R.id.textInputEditTextOTP2);
			editText.requestFocus();
		}
	}
}
