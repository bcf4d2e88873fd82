/*
 * Builds the forgot-password OTP screen from activity_forgot_password_otp and routes its input.
 * The constructor inflates the root view, and setListener then stores the OtpScreenListener. It
 * also wires the back, confirm, resend and page-background clicks to onClick and chains text
 * watchers over the six OTP fields. onClick tells the views apart by id, calls dismissKeyboard
 * first and then the matching listener method. OtpCompleteWatcher on the sixth field also reaches
 * dismissKeyboard. No view reacts to taps or typing until setListener has run after construction.
 */
package app.otp3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.KeyboardUtils;
import app.ui.creditcard.ServiceLocator;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.Intrinsics;

public final class ForgotPasswordOtpScreen implements OtpScreen, View.OnClickListener {

    /**
     * Inflated once in the constructor with no parent, and every view lookup in this class goes
     * through it.
     */
    @NotNull
    public View rootView;
    /**
     * Null until setListener runs, or when it is given null. onClick checks it before each
     * callback, so taps then only dismiss the keyboard.
     */
    @Nullable
    public OtpScreen.OtpScreenListener listener;

    @Override
    public void setListener(@Nullable OtpScreen.OtpScreenListener listener) {
        // Click listeners replace any earlier ones, but addTextChangedListener appends, so calling
        // setListener twice attaches two watchers to each OTP field.
        this.listener = listener;
        View it = this.rootView;
        ImageView btnBack = it.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        AppCompatButton btnConfirm = it.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(this);
        AppCompatTextView btnReSend = it.findViewById(R.id.btnReSend);
        btnReSend.setOnClickListener(this);
        ConstraintLayout containerPage = it.findViewById(R.id.containerPage);
        containerPage.setOnClickListener(this);

        // Each OTP field moves the focus on to the next one; the last one hides the keyboard
        TextInputEditText textInputEditTextOTP1 = it.findViewById(R.id.textInputEditTextOTP1);
        textInputEditTextOTP1.addTextChangedListener(new FocusOtp2Watcher(it));
        TextInputEditText textInputEditTextOTP2 = it.findViewById(R.id.textInputEditTextOTP2);
        textInputEditTextOTP2.addTextChangedListener(new FocusOtp3Watcher(it));
        TextInputEditText textInputEditTextOTP3 = it.findViewById(R.id.textInputEditTextOTP3);
        textInputEditTextOTP3.addTextChangedListener(new FocusOtp4Watcher(it));
        TextInputEditText textInputEditTextOTP4 = it.findViewById(R.id.textInputEditTextOTP4);
        textInputEditTextOTP4.addTextChangedListener(new FocusOtp5Watcher(it));
        TextInputEditText textInputEditTextOTP5 = it.findViewById(R.id.textInputEditTextOTP5);
        textInputEditTextOTP5.addTextChangedListener(new FocusOtp6Watcher(it));
        TextInputEditText textInputEditTextOTP6 = it.findViewById(R.id.textInputEditTextOTP6);
        textInputEditTextOTP6.addTextChangedListener(new OtpCompleteWatcher(this));
    }

    @NotNull
    @Override
    public View getView() {
        // Returns the inflated root for the caller to place on screen.
        return rootView;
    }

    public final void dismissKeyboard() {
        // Fetches the input method service through ServiceLocator, passing the root view and the
        // label "mRootView". A null result takes the Intrinsics.throwNpe branch and no field is
        // touched.
        InputMethodManager inputMethodManager = (InputMethodManager) ServiceLocator.getService(this.rootView,
                "mRootView", Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            Intrinsics.throwNpe();
        } else {
            // The same manager and flag 0 are passed for all six OTP fields, in order one to six,
            // each looked up afresh by id.
            int flag = 0;
            KeyboardUtils.setTextAndHideKeyboard(this.rootView
                    .findViewById(R.id.textInputEditTextOTP1), "mRootView.textInputEditTextOTP1",
                    inputMethodManager, flag);
            KeyboardUtils.setTextAndHideKeyboard(this.rootView
                    .findViewById(R.id.textInputEditTextOTP2), "mRootView.textInputEditTextOTP2",
                    inputMethodManager, flag);
            KeyboardUtils.setTextAndHideKeyboard(this.rootView
                    .findViewById(R.id.textInputEditTextOTP3), "mRootView.textInputEditTextOTP3",
                    inputMethodManager, flag);
            KeyboardUtils.setTextAndHideKeyboard(this.rootView
                    .findViewById(R.id.textInputEditTextOTP4), "mRootView.textInputEditTextOTP4",
                    inputMethodManager, flag);
            KeyboardUtils.setTextAndHideKeyboard(this.rootView
                    .findViewById(R.id.textInputEditTextOTP5), "mRootView.textInputEditTextOTP5",
                    inputMethodManager, flag);
            KeyboardUtils.setTextAndHideKeyboard(this.rootView
                    .findViewById(R.id.textInputEditTextOTP6), "mRootView.textInputEditTextOTP6",
                    inputMethodManager, flag);
        }
    }

    @SuppressLint("InflateParams")
    public ForgotPasswordOtpScreen(@NotNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root's layout parameters unresolved until a
        // caller attaches getView() somewhere, and the lint annotation above covers this.
        this.rootView = inflater
                .inflate(R.layout.activity_forgot_password_otp, null);
    }

    @Override
    public void onClick(@Nullable View v) {
        // A null view yields a null key, which matches no branch, so nothing happens. Ids are
        // compared in the order back, confirm, resend, page.
        Integer key = v != null ? v.getId() : null;
        ImageView btnBack = this.rootView.findViewById(R.id.btnBack);
        int id = btnBack.getId();
        if (key != null && key.intValue() == id) {
            // Keyboard dismissal runs before the listener call, so it still happens when the
            // listener is null.
            this.dismissKeyboard();
            if (this.listener != null) {
                OtpScreen.OtpScreenListener mListener = this.listener;
                mListener.onBackClick();
            }
        } else {
            Button btnConfirm = this.rootView.findViewById(R.id.btnConfirm);
            id = btnConfirm.getId();
            if (key != null && key.intValue() == id) {
                this.dismissKeyboard();
                if (this.listener != null) {
                    OtpScreenListener mListener = this.listener;
                    mListener.onConfirmClick();
                }
            } else {
                TextView btnReSend = this.rootView.findViewById(R.id.btnReSend);
                id = btnReSend.getId();
                if (key != null && key.intValue() == id) {
                    this.dismissKeyboard();
                    if (this.listener != null) {
                        OtpScreenListener mListener = this.listener;
                        mListener.onResendClick();
                    }
                } else {
                    // Tapping the page background only dismisses the keyboard, and the listener is
                    // not told.
                    ConstraintLayout containerPage = this.rootView.findViewById(R.id.containerPage);
                    id = containerPage.getId();
                    if (key != null && key.intValue() == id) {
                        this.dismissKeyboard();
                    }
                }
            }
        }
    }
}
