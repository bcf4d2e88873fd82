/*
 * Keeps the phone number and the current reference code from its intent, and builds a new API
 * service for each request. Confirm joins the six boxes into one code and sends it with refCode;
 * on success it opens the new-password screen with the phone and the returned token. Resend asks
 * the reset endpoint again for the same phone and replaces refCode with the new reference. A later
 * Confirm therefore pairs the typed code with the latest send. Failures of both calls go through
 * showError.
 */
package com.priravio.cpfreshmart.controller.forgotpassword.otp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.textfield.TextInputEditText;
import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.forgotpassword.createpassword.ForgotPasswordCreatePasswordActivity;
import com.priravio.cpfreshmart.controller.forgotpassword.enterdata.ForgotPasswordEnterDataActivity;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.ApiService;
import app.checkout.model.OtpVerifyRequest;
import app.checkout.model.PaymentCallbackRequestModel;
import app.image.SnackbarHelper;
import app.locale2.LocaleActivity;
import app.model3.ErrorResponse;
import app.otp3.ForgotPasswordOtpScreen;
import app.otp3.OtpScreen;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Second step of a password reset by phone: the six-digit code the server sent. A right code gives
 * the token with which ForgotPasswordCreatePasswordActivity sets the new password.
 */
public final class ForgotPasswordOtpActivity extends LocaleActivity implements OtpScreen.OtpScreenListener {
    /**
     * Built in onCreate; every snackbar here is anchored on its view.
     */
    public OtpScreen otpScreen;
    /** The phone number as the user typed it, and the reference of the last code sent. */
    public String phone = "";
    public String refCode = "";

    /**
     * The keys match what onCreate reads: "AGRUMENT" for the phone and "AGRUMENT2" for the
     * reference code.
     */
    public static Intent createIntent(Context context, String phone, String refCode) {
        Intent intent = new Intent(context, ForgotPasswordOtpActivity.class);
        intent.putExtra("AGRUMENT", phone);
        intent.putExtra("AGRUMENT2", refCode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        otpScreen = new ForgotPasswordOtpScreen(getLayoutInflater());
        setContentView(otpScreen.getView());
        // String.valueOf turns a missing extra into the text "null" rather than an empty string.
        phone = String.valueOf(getIntent().getStringExtra("AGRUMENT"));
        refCode = String.valueOf(getIntent().getStringExtra("AGRUMENT2"));
        otpScreen.setListener(this);
    }

    private ApiService service() {
        return new ApiServiceFactory(this, "https://api.example/wp-json/store/v2/", false, 0).createService();
    }

    /**
     * Prefers the message the server put in its error body; a body that cannot be read, or one
     * with no message, gives the generic server error.
     */
    private void showError(ApiConnection connection, Throwable error) {
        ErrorResponse response = ApiConnection.getErrorResponse(connection, error);
        String message = response != null && response.message != null ? response.message : getString(R.string.warning_text_server_error);
        SnackbarHelper.companion.showSnackbar(otpScreen.getView(), message);
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onConfirmClick() {
        StringBuilder otp = new StringBuilder();
        int[] ids = {R.id.textInputEditTextOTP1, R.id.textInputEditTextOTP2, R.id.textInputEditTextOTP3,
                R.id.textInputEditTextOTP4, R.id.textInputEditTextOTP5, R.id.textInputEditTextOTP6};
        for (int id : ids) {
            // The boxes are read in order from one to six, so the joined code keeps the order in
            // which the user typed it.
            otp.append(String.valueOf(((TextInputEditText) findViewById(id)).getText()).trim());
        }
        // The check is on the total length, not on each box: boxes holding "1", "2", "", "3", "4",
        // "5" give five characters and are rejected.
        if (otp.length() != 6) {
            SnackbarHelper.companion.showSnackbar(otpScreen.getView(), getString(R.string.warning_text_otp_empty));
            return;
        }
        final ApiConnection connection = new ApiConnection(this, "verifyForgetPasswordOtpApi");
        // refCode is read when Confirm is tapped, so a resend that has finished by then supplies
        // the reference.
        service().verifyForgetPasswordOtp(new OtpVerifyRequest(otp.toString(), refCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Intent intent = new Intent(this, ForgotPasswordCreatePasswordActivity.class);
                    intent.putExtra("AGRUMENT", phone);
                    intent.putExtra("AGRUMENT2", result.token);
                    // The new-password screen opens on top, and this screen stays on the back
                    // stack beneath it.
                    startActivity(intent);
                }, error -> showError(connection, error));
    }

    @Override
    public void onResendClick() {
        final ApiConnection connection = new ApiConnection(this, "sendResetPasswordApi");
        service().sendResetPassword(new PaymentCallbackRequestModel(phone, ForgotPasswordEnterDataActivity.RESET_LINK))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A later Confirm sends this reference instead of the one from the intent; a
                    // null reference becomes the text "null".
                    refCode = String.valueOf(result.refCode);
                    SnackbarHelper.companion.showSnackbar(otpScreen.getView(), String.valueOf(result.message));
                }, error -> showError(connection, error));
    }
}
