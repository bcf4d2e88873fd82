/*
 * Takes registerData and the reference code from its intent and binds the OtpKeyboardPage held in
 * otpPage, which reports back, resend and confirm here. Confirm reads the six digit views in order
 * and posts the number, code, reference and a timestamp to the verify endpoint. On a "true" status
 * it opens RegisterStep2Activity with registerData and the returned token. Resend asks for a new
 * code for the same number and swaps in the new reference when the server accepts. Each request
 * builds a new service on the same base address as the phone step.
 */
package com.priravio.cpfreshmart.controller.register.step4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.register.step2.RegisterStep2Activity;
import com.priravio.cpfreshmart.controller.register.step3.RegisterStep3Activity;

import app.api.ApiConnection;
import app.api.ApiService;
import app.api.ApiServiceFactory;
import app.checkout.model.OtpVerifyRequestModel;
import app.checkout.model.PhoneNonceRequestModel;
import app.image.SnackbarHelper;
import app.locale2.LocaleActivity;
import app.model3.ErrorResponse;
import app.otp.CouponAdapter;
import app.otp.OtpKeyboardPage;
import data.RegisterData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Code step of registration: the six digits sent to the phone of the previous step, typed on the
 * page's keypad. A right code gives the token that the e-mail step and the register call carry.
 */
public final class RegisterStep4Activity extends LocaleActivity implements CouponAdapter.CpsViewHolder {
    public CouponAdapter otpPage;
    public RegisterData registerData;
    /**
     * Reference of the latest code sent; verify sends it together with the typed digits.
     */
    public String refCode = "";

    public static Intent createIntent(Context context, RegisterData registerData, String refCode) {
        Intent intent = new Intent(context, RegisterStep4Activity.class);
        // The keys match onCreate: "AGRUMENT" for registerData and "AGRUMENT2" for the reference.
        intent.putExtra("AGRUMENT", registerData);
        intent.putExtra("AGRUMENT2", refCode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        otpPage = new OtpKeyboardPage(getLayoutInflater());
        setContentView(otpPage.getView());
        registerData = getIntent().getParcelableExtra("AGRUMENT");
        // A missing reference becomes the text "null" through String.valueOf.
        refCode = String.valueOf(getIntent().getStringExtra("AGRUMENT2"));
        // Binding comes last, so callbacks from the page only arrive once the state has been read
        // from the intent.
        otpPage.bind(this);
    }

    private ApiService service() {
        return new ApiServiceFactory(this, RegisterStep3Activity.OTP_BASE_URL, false, 0).createService();
    }

    /**
     * Uses the server's error message when the body has one, and the generic server error
     * otherwise.
     */
    private void showError(ApiConnection connection, Throwable error) {
        ErrorResponse response = ApiConnection.getErrorResponse(connection, error);
        SnackbarHelper.companion.showSnackbar(otpPage.getView(), response != null && response.message != null ? response.message : getString(R.string.warning_text_server_error));
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onResend() {
        final ApiConnection connection = new ApiConnection(this, "requestOtpApi");
        service().requestOtp("", new PhoneNonceRequestModel(registerData.mobile, "android", String.valueOf(System.currentTimeMillis()), ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.body != null) {
                        // The reference changes only on a "true" status with a reference present,
                        // so a refused resend keeps the old one.
                        if ("true".equals(result.body.status) && result.body.refCode != null) {
                            refCode = String.valueOf(result.body.refCode);
                        }
                        // The message is shown whatever the status, while a reply with no body
                        // shows nothing.
                        SnackbarHelper.companion.showSnackbar(otpPage.getView(), String.valueOf(result.body.message));
                    }
                }, error -> showError(connection, error));
    }

    @Override
    public void onConfirm() {
        StringBuilder otp = new StringBuilder();
        int[] ids = {R.id.tvOtp1, R.id.tvOtp2, R.id.tvOtp3, R.id.tvOtp4, R.id.tvOtp5, R.id.tvOtp6};
        for (int id : ids) {
            // Each view is read and trimmed in order from one to six, so the code keeps the typed
            // order.
            otp.append(((TextView) otpPage.getView().findViewById(id)).getText().toString().trim());
        }
        // With a digit missing, for example five filled views, the length is 5 and no request is
        // sent.
        if (otp.length() != 6) {
            SnackbarHelper.companion.showSnackbar(otpPage.getView(), getString(R.string.warning_text_otp_empty));
            return;
        }
        final ApiConnection connection = new ApiConnection(this, "verifyOtpApi");
        // Uses the same number and timestamp form as the request in the phone step, plus the code
        // and the reference.
        service().verifyOtp("", new OtpVerifyRequestModel(registerData.mobile, otp.toString(), refCode, "android", String.valueOf(System.currentTimeMillis()), ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.body != null && "true".equals(result.body.status)) {
                        Intent intent = new Intent(this, RegisterStep2Activity.class);
                        // registerData and the token travel on under the same keys that this
                        // screen itself reads.
                        intent.putExtra("AGRUMENT", registerData);
                        intent.putExtra("AGRUMENT2", result.body.token);
                        startActivity(intent);
                    } else {
                        // Any status other than "true" shows the server's message, and a missing
                        // body shows the generic error.
                        SnackbarHelper.companion.showSnackbar(otpPage.getView(), result.body != null ? String.valueOf(result.body.message) : getString(R.string.warning_text_server_error));
                    }
                }, error -> showError(connection, error));
    }
}
