/*
 * Inflates a six-field OTP entry layout and forwards back, confirm and resend taps to an
 * OtpScreen.OtpListener. Nothing responds until setListener runs: it makes this object the click
 * handler of four controls and chains text watchers so each digit field passes focus to the next
 * and the sixth hides the keyboard. onClick hides the keyboard before any listener callback.
 */
package app.otp4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.KeyboardUtils;
import app.ui.creditcard.ServiceLocator;

public final class OtpScreenView implements OtpScreen, View.OnClickListener {

    public View rootView;
    public OtpScreen.OtpListener listener;

    public OtpScreenView(LayoutInflater inflater) {
        // With a null parent the inflated view is attached to nothing; the caller of getView must
        // place it in a hierarchy.
        this.rootView = inflater.inflate(R.layout.activity_payment_true_wallet_otp, null);
    }

    @Override
    public View getView() {
        return this.rootView;
    }

    /**
     * Used by every handled click and by the sixth-field watcher. It gets the input method service
     * through ServiceLocator and passes each of the six digit fields, in order, to
     * KeyboardUtils.setTextAndHideKeyboard with that manager and 0.
     */
    public final void hideKeyboard() {
        Object obj = ServiceLocator.getService(rootView, "mRootView", "input_method");

        InputMethodManager inputMethodManager = (InputMethodManager) obj;
        View mRootView = this.rootView;

        KeyboardUtils.setTextAndHideKeyboard(mRootView.findViewById(R.id.textInputEditTextOTP1),"mRootView.textInputEditTextOTP1",inputMethodManager,0);
        KeyboardUtils.setTextAndHideKeyboard(mRootView.findViewById(R.id.textInputEditTextOTP2), "mRootView.textInputEditTextOTP2", inputMethodManager, 0);
        KeyboardUtils.setTextAndHideKeyboard(mRootView.findViewById(R.id.textInputEditTextOTP3), "mRootView.textInputEditTextOTP3", inputMethodManager, 0);
        KeyboardUtils.setTextAndHideKeyboard(mRootView.findViewById(R.id.textInputEditTextOTP4), "mRootView.textInputEditTextOTP4", inputMethodManager, 0);
        KeyboardUtils.setTextAndHideKeyboard(mRootView.findViewById(R.id.textInputEditTextOTP5), "mRootView.textInputEditTextOTP5", inputMethodManager, 0);
        KeyboardUtils.setTextAndHideKeyboard(mRootView.findViewById(R.id.textInputEditTextOTP6), "mRootView.textInputEditTextOTP6", inputMethodManager, 0);
    }

    /**
     * A null listener is allowed; taps then only hide the keyboard. Click handlers are simply
     * reset on each call, but every call adds a further set of six text watchers, because
     * addTextChangedListener keeps the earlier ones.
     */
    @Override
    public void setListener(OtpListener listener) {
        // Set the listener
        this.listener = listener;

        View rootView = this.rootView;

        View mRootView = this.rootView;

        // The back, confirm and resend controls and the page container all share this object as
        // their click handler; onClick tells them apart by view id.
        ImageView mBackButton = mRootView.findViewById(R.id.btnBack);
        mBackButton.setOnClickListener(this);

        Button mConfirmButton = mRootView.findViewById(R.id.btnConfirm);
        mConfirmButton.setOnClickListener(this);

        TextView mResendButton = mRootView.findViewById(R.id.btnReSend);
        mResendButton.setOnClickListener(this);

        ConstraintLayout mContainerPage = mRootView.findViewById(R.id.containerPage);
        mContainerPage.setOnClickListener(this);

        // Registers an OtpAdvanceToField{N} to the textInputEditTextOTP{N-1} field
        // At the last digit of otp, it will hide the keyboard
        TextInputEditText otp1 = rootView.findViewById(R.id.textInputEditTextOTP1);
        // Watchers take the root view, not a field, so they can find their target field when the
        // text changes.
        otp1.addTextChangedListener(new OtpAdvanceToField2(rootView));

        TextInputEditText otp2 = rootView.findViewById(R.id.textInputEditTextOTP2);
        otp2.addTextChangedListener(new OtpAdvanceToField3(rootView));

        TextInputEditText otp3 = rootView.findViewById(R.id.textInputEditTextOTP3);
        otp3.addTextChangedListener(new OtpAdvanceToField4(rootView));

        TextInputEditText otp4 = rootView.findViewById(R.id.textInputEditTextOTP4);
        otp4.addTextChangedListener(new OtpAdvanceToField5(rootView));

        TextInputEditText otp5 = rootView.findViewById(R.id.textInputEditTextOTP5);
        otp5.addTextChangedListener(new OtpAdvanceToField6(rootView));

        TextInputEditText otp6 = rootView.findViewById(R.id.textInputEditTextOTP6);
        // The last field gets this screen itself, so its watcher can call hideKeyboard.
        otp6.addTextChangedListener(new OtpLastDigitWatcher(this));
    }

    @Override
    public void onClick(View v) {
        // Generated resource ids are never 0, so a null view matches no branch and the click is
        // ignored.
        int viewId = v != null ? v.getId() : 0;

        View mRootView = this.rootView;

        // The controls are looked up again on each click; if one is missing from the layout,
        // findViewById returns null and getId throws.
        ImageView mBackButton = mRootView.findViewById(R.id.btnBack);
        int mBackButtonViewId = mBackButton.getId();

        Button mConfirmButton = mRootView.findViewById(R.id.btnConfirm);
        int mConfirmButtonViewId = mConfirmButton.getId();

        TextView mResendButton = mRootView.findViewById(R.id.btnReSend);
        int mResendButtonViewId = mResendButton.getId();

        ConstraintLayout mContainerPage = mRootView.findViewById(R.id.containerPage);
        int mContainerPageViewId = mContainerPage.getId();

        // In each branch hideKeyboard runs before the listener callback, and a null listener skips
        // only the callback.
        if (viewId == mBackButtonViewId) {
            hideKeyboard();
            if (null != this.listener) {
                this.listener.onBackClick();
            }
        } else if (viewId == mConfirmButtonViewId) {
            hideKeyboard();
            if (null != this.listener) {
                this.listener.onConfirmClick();
            }
        } else if (viewId == mResendButtonViewId) {
            hideKeyboard();
            if (null != this.listener) {
                this.listener.onResendClick();
            }
        } else if (viewId == mContainerPageViewId) {
            // A tap on the page container has no callback; it only hides the keyboard.
            hideKeyboard();
        }
    }

}
