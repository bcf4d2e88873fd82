/*
 * Builds its layout by hand and handles both buttons in one onClick: Back leaves, and any other
 * registered click sends the code request. The send checks for an empty number and for network,
 * disables the tapped button while the request is in flight, and posts the number with a
 * millisecond timestamp to the OTP endpoint. Only a body whose status is the string "true" moves
 * on to the code step, carrying registerData with the number and the reference code. Every other
 * outcome shows a message and enables the button again.
 */
package com.priravio.cpfreshmart.controller.register.step3;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.register.step4.RegisterStep4Activity;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.checkout.model.PhoneNonceRequestModel;
import app.image.SnackbarHelper;
import app.locale2.LocaleActivity;
import app.model3.ErrorResponse;
import app.ui.util.TextInputUtils;
import data.RegisterData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Phone step of registration: the mobile number, to which the server sends a six-digit code. The
 * RegisterData of the intent ("AGRUMENT") goes on to the code step with the number in it.
 */
public final class RegisterStep3Activity extends LocaleActivity implements View.OnClickListener {
    /** Where the registration OTP requests go; the code step checks the code at the same place. */
    public static final String OTP_BASE_URL = "https://api.freshshop.example/wp-json/shop/v2/";

    public View rootView;
    public RegisterData registerData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getLayoutInflater().inflate(R.layout.activity_register_with_email_step3, null);
        setContentView(rootView);
        registerData = getIntent().getParcelableExtra("AGRUMENT");
        // A missing extra starts an empty RegisterData, so the next step gets a non-null object
        // from this screen.
        if (registerData == null) {
            registerData = new RegisterData();
        }
        rootView.findViewById(R.id.btnBack).setOnClickListener(this);
        rootView.findViewById(R.id.btnNext).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only btnBack and btnNext get this listener, so every click past this check is Next.
        if (view.getId() == R.id.btnBack) {
            onBackPressed();
            return;
        }
        final String phone = TextInputUtils.readText((TextInputEditText) rootView.findViewById(R.id.textInputEditTextPhoneNumber), "textInputEditTextPhoneNumber").trim();
        if (phone.isEmpty()) {
            SnackbarHelper.companion.showSnackbar(rootView, getString(R.string.warning_text_phone_empty));
            return;
        }
        final ApiConnection connection = new ApiConnection(this, "requestOtpApi");
        if (!connection.isNetworkAvailable()) {
            SnackbarHelper.companion.showSnackbar(rootView, getString(R.string.warning_text_network_connecting_failed));
            return;
        }
        // Disabling the tapped button blocks a second request while one is running; both result
        // paths enable it again.
        view.setEnabled(false);
        // The current time in milliseconds is sent as a string along with the number, and the
        // empty strings are sent as they are.
        new ApiServiceFactory(this, OTP_BASE_URL, false, 0).createService()
                .requestOtp("", new PhoneNonceRequestModel(phone, "android", String.valueOf(System.currentTimeMillis()), ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.setEnabled(true);
                    // status is compared as text, so a null body or any status other than "true"
                    // counts as a refusal.
                    if (result.body != null && "true".equals(result.body.status)) {
                        // The number is stored only after the server accepts it, so the
                        // registerData passed on never carries a number that got no code.
                        registerData.mobile = phone;
                        startActivity(RegisterStep4Activity.createIntent(this, registerData, result.body.refCode));
                    } else {
                        // A refused request shows the server's message, or the generic error when
                        // the reply has no body.
                        SnackbarHelper.companion.showSnackbar(rootView, result.body != null ? String.valueOf(result.body.message) : getString(R.string.warning_text_server_error));
                    }
                }, error -> {
                    view.setEnabled(true);
                    ErrorResponse response = ApiConnection.getErrorResponse(connection, error);
                    SnackbarHelper.companion.showSnackbar(rootView, response != null && response.message != null ? response.message : getString(R.string.warning_text_server_error));
                });
    }
}
