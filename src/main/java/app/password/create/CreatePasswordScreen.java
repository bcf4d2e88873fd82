/*
 * Builds the create-password page and turns its clicks into listener calls. setListener registers
 * this object as click handler for the back image, reset button, page container and toolbar;
 * onClick matches the clicked view's id against each in turn. Every matched click first runs
 * hideKeyboard on both password fields, and only back and reset then notify the listener.
 */
package app.password.create;

import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.KeyboardUtils;
import app.ui.creditcard.ServiceLocator;
import util.NullChecks;

public final class CreatePasswordScreen implements CreatePasswordView, View.OnClickListener {

	public View mRootView;
	public CreatePasswordListener listener;

	/**
	 * Inflated with no parent view; all later lookups go through this root.
	 */
	public CreatePasswordScreen(LayoutInflater inflater) {
		mRootView = inflater.inflate(R.layout.activity_forgot_password_create_password, null);
	}

	@Override
	public View getView() {
		return mRootView;
	}

	@Override
	public void setListener(CreatePasswordListener listener) {
		this.listener = listener;

		View it = mRootView;
		ImageView backButton = it.findViewById(R.id.btnBack);
		backButton.setOnClickListener(this);

		AppCompatButton resetPasswordBtn = it.findViewById(R.id.btnResetPassword);
		resetPasswordBtn.setOnClickListener(this);

		ConstraintLayout containerPage =
				it.findViewById(R.id.containerPage);
		containerPage.setOnClickListener(this);

		Toolbar toolbar = it.findViewById(R.id.toolbar);
		toolbar.setOnClickListener(this);
	}


	/**
	 * Fetches the input method manager from the root view via ServiceLocator and passes each
	 * password field, with a label string and flag 0, to KeyboardUtils; a null manager ends with
	 * an exception.
	 */
	public final void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager)
				ServiceLocator.getService(mRootView, "mRootView", "input_method");
		if (inputManager == null) {
			NullChecks.throwNullPointer();
			throw null;
		}
		TextInputEditText edtNewPassword = mRootView.findViewById(R.id.textInputEditTextPassword);
		KeyboardUtils.setTextAndHideKeyboard(
				edtNewPassword, "mRootView.textInputEditTextPassword",
				inputManager, 0
		);
		TextInputEditText edtConfirmPassword =
				mRootView.findViewById(R.id.textInputEditTextConfirmPassword);
		KeyboardUtils.setTextAndHideKeyboard(
				edtConfirmPassword,
				"mRootView.textInputEditTextConfirmPassword",
				inputManager, 0
		);
	}

	@Override
	public void onClick(View v) {
		// A null view leaves viewId null, so no branch matches and the click is ignored.
		Integer viewId = v == null ? null : v.getId();

		ImageView btnBack = mRootView.findViewById(R.id.btnBack);
		// Keyboard handling runs before the listener callback; with a null listener the keyboard
		// step still runs.
		if (viewId != null && viewId == btnBack.getId()) {
			hideKeyboard();
			if (listener != null) listener.onBack();
			return;
		}

		Button btnResetPassword = mRootView.findViewById(R.id.btnResetPassword);
		if (viewId != null && viewId == btnResetPassword.getId()) {
			hideKeyboard();
			if (listener != null) listener.onResetPassword();
			return;
		}

		// Tapping the page background or the toolbar only dismisses the keyboard
		ConstraintLayout containerPage = mRootView.findViewById(R.id.containerPage);
		if (viewId != null && viewId == containerPage.getId()) {
			hideKeyboard();
			return;
		}

		// Any other id falls through without effect.
		Toolbar toolbar = mRootView.findViewById(R.id.toolbar);
		if (viewId != null && viewId == toolbar.getId()) {
			hideKeyboard();
			return;
		}
	}
}
