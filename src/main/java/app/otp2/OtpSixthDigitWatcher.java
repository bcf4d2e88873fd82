/*
 * Handles edits to the sixth and last code field: when it holds text, it fetches the input method
 * manager through ServiceLocator using the screen's root view and passes the sixth field, a label
 * string and that manager to KeyboardUtils with a flag of 0.
 */
package app.otp2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.KeyboardUtils;
import app.ui.creditcard.ServiceLocator;
import util.NullChecks;

// Last OTP field: hides the keyboard once a digit is entered
public final class OtpSixthDigitWatcher implements TextWatcher {
	public final OtpScreen screen;

	public OtpSixthDigitWatcher(OtpScreen screen) {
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
		// Emptying the field does nothing.
		if (length > 0) {
			InputMethodManager inputMethodManager = (
					InputMethodManager) ServiceLocator.getService(
					screen.mRootView, "mRootView", Context.INPUT_METHOD_SERVICE
			);
			// A missing manager ends with an exception, so KeyboardUtils is never reached without
			// one.
			if (inputMethodManager == null) {
				NullChecks.throwNullPointer();
				throw null;
			}
			TextInputEditText editTextOTP6 = screen.mRootView.findViewById(R.id.textInputEditTextOTP6);
			KeyboardUtils.setTextAndHideKeyboard(editTextOTP6, "mRootView.textInputEditTextOTP6", inputMethodManager, 0);
		}
	}
}
