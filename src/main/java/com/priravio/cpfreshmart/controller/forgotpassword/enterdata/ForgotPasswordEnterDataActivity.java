/*
 * On Next, reads the e-mail or phone field and rejects an empty value or a missing network with a
 * snackbar. Otherwise it posts the value together with RESET_LINK to the reset endpoint. The
 * request runs on the io scheduler and its result is handled on the main thread. A "phone" result
 * type opens the OTP screen with the trimmed value and the returned reference code. A failure
 * shows the server's error message or a generic one.
 */
package com.priravio.cpfreshmart.controller.forgotpassword.enterdata;

import android.os.Bundle;

import com.google.android.material.textfield.TextInputEditText;
import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.forgotpassword.otp.ForgotPasswordOtpActivity;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.checkout.model.PaymentCallbackRequestModel;
import app.forgotpassword.ForgotPasswordEnterData;
import app.forgotpassword.ForgotPasswordEnterDataView;
import app.image.SnackbarHelper;
import app.locale2.LocaleActivity;
import app.model3.ErrorResponse;
import app.ui.util.TextInputUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * First step of a password reset: the e-mail or phone number of the account. The server sends a
 * link to an e-mail address, or an OTP to a phone, whose screen opens next.
 */
public final class ForgotPasswordEnterDataActivity extends LocaleActivity implements ForgotPasswordEnterData.ForgotPasswordEnterDataListener {
    /** Where the e-mail's reset link leads; ForgotPasswordCreatePasswordActivity opens it. */
    public static final String RESET_LINK = "https://shop.example/forgetpassword";

    /**
     * Built in onCreate; its view is the content view and the anchor of every snackbar in this
     * class.
     */
    public ForgotPasswordEnterData enterDataView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterDataView = new ForgotPasswordEnterDataView(getLayoutInflater());
        setContentView(enterDataView.getView());
        enterDataView.setListener(this);
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onNext() {
        // Trimmed so that input of only spaces counts as empty: "  " becomes "" and is rejected
        // below.
        final String data = TextInputUtils.readText((TextInputEditText) findViewById(R.id.textInputEditTextEmailOrPhoneNumber), "textInputEditTextEmailOrPhoneNumber").trim();
        if (data.isEmpty()) {
            SnackbarHelper.companion.showSnackbar(enterDataView.getView(), getString(R.string.warning_text_email_or_phone_empty));
            return;
        }
        final ApiConnection connection = new ApiConnection(this, "sendResetPasswordApi");
        if (!connection.isNetworkAvailable()) {
            SnackbarHelper.companion.showSnackbar(enterDataView.getView(), getString(R.string.warning_text_network_connecting_failed));
            return;
        }
        // A fresh service is built for each tap. The value sent is the same string later handed to
        // the OTP screen, so a resend there asks for the same account.
        new ApiServiceFactory(this, "https://api.example/wp-json/store/v2/", false, 0).createService()
                .sendResetPassword(new PaymentCallbackRequestModel(data, RESET_LINK))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if ("phone".equals(result.type)) {
                        startActivity(ForgotPasswordOtpActivity.createIntent(this, data, result.refCode));
                    } else {
                        // Any type other than "phone", including a missing one, only shows the
                        // server's message, and the user stays on this screen.
                        SnackbarHelper.companion.showSnackbar(enterDataView.getView(), String.valueOf(result.message));
                    }
                }, error -> {
                    ErrorResponse response = ApiConnection.getErrorResponse(connection, error);
                    // Falls back to the generic server error when the error body cannot be read or
                    // carries no message.
                    String message = response != null && response.message != null ? response.message : getString(R.string.warning_text_server_error);
                    SnackbarHelper.companion.showSnackbar(enterDataView.getView(), message);
                });
    }
}
