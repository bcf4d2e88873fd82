/*
 * Builds the OTP entry view and wires its behaviour once a listener arrives: setListener stores
 * the listener, routes toolbar navigation through OtpBackClickListener, and chains six digit
 * fields with watchers that move focus forward until the sixth hands off to KeyboardUtils. The
 * watchers and back handler all read this screen's public fields, so mRootView must stay the
 * inflated layout.
 */
package app.otp2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

public final class OtpScreen implements OtpView, View.OnClickListener {

	public View mRootView;
	public OtpListener listener;

	public OtpScreen(LayoutInflater inflater) {
		// Inflated with no parent view.
		mRootView = inflater.inflate(R.layout.activity_otp, null);
	}

	@Override
	public View getView() {
		return mRootView;
	}

	@Override
	public void setListener(OtpListener listener) {
		this.listener = listener;

		View it = mRootView;
		Toolbar toolbar = it.findViewById(R.id.toolbar);
		toolbar.setNavigationOnClickListener(new OtpBackClickListener(this));

		// Each setListener call adds another watcher per field, since addTextChangedListener
		// appends rather than replaces.
		TextInputEditText etOTP1 = it.findViewById(R.id.textInputEditTextOTP1);
		etOTP1.addTextChangedListener(new OtpFirstDigitWatcher(this));

		TextInputEditText etOTP2 = it.findViewById(R.id.textInputEditTextOTP2);
		etOTP2.addTextChangedListener(new OtpSecondDigitWatcher(this));

		TextInputEditText etOTP3 = it.findViewById(R.id.textInputEditTextOTP3);
		etOTP3.addTextChangedListener(new OtpThirdDigitWatcher(this));

		TextInputEditText etOTP4 = it.findViewById(R.id.textInputEditTextOTP4);
		etOTP4.addTextChangedListener(new OtpFourthDigitWatcher(this));

		TextInputEditText etOTP5 = it.findViewById(R.id.textInputEditTextOTP5);
		etOTP5.addTextChangedListener(new OtpFifthDigitWatcher(this));

		TextInputEditText etOTP6 = it.findViewById(R.id.textInputEditTextOTP6);
		etOTP6.addTextChangedListener(new OtpSixthDigitWatcher(this));
	}

	@Override
	public void onClick(View v) {
		if (v != null) {
			v.getId();
		}
	}
}
