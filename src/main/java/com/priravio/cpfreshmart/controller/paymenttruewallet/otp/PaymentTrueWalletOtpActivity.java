/*
 * Runs the TrueMoney wallet OTP step of checkout: confirming the code typed in six boxes turns the
 * cart into an order, verifies the OTP against that order, fetches the order and, if it is
 * "processing", updates its shipping payment before opening SummaryActivity. Each server call goes
 * through ApiConnection with a tag, and the chain moves forward one callback at a time: each
 * callback method starts the next request rather than one method running the whole flow. The order
 * id passes between steps through the "cpfreshmartorderId" preferences file, while authCode,
 * otpResponse and phoneNumber are fields filled in onCreate from the intent and refreshed by a
 * resend. Errors reset the buttons and, for payment errors, open a confirm dialog whose tag
 * decides in onNegativeClick whether to restart at MainActivity or just close this screen.
 */
package com.priravio.cpfreshmart.controller.paymenttruewallet.otp;

import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.priravio.cpfreshmart.controller.summary.SummaryActivity;
import com.github.razir.progressbutton.e_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.coupon3.ConfirmDialog;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.ErrorHandlerForCart;
import app.api.ForwardUserResponse;
import app.api.ViewMessageUtils;

import app.callback.KernelSink;
import app.callback.RenderSink;
import app.callback.SegmentSink;
import app.callback.TaskSink;
import app.callback.UserSink;

import app.checkout.model.ConvertCartToOrderMetaData;
import app.checkout.model.ConvertCartToOrderRequestModel;
import app.checkout.model.MobileNumberRequest;
import app.checkout.model.TrueMoneyWalletVerifyOtpRequest;
import app.checkout.model.UpdateMetaDataPaymentRequest;
import app.checkout.model.UpdateShippingPaymentRequestModel;

import app.model3.ConvertCartToOrderResponse;
import app.model3.OrderResponseModel;
import app.model3.TrueMoneyAuthGetOtpResponse;
import app.model3.TrueMoneyAuthVerifyOtpResponse;
import app.model3.UpdateShippingAndBillingAddressResponse;

import app.locale2.LocaleActivity;

import app.checkout.payment.PaymentActivityBundle;

import app.otp4.OtpScreen;
import app.otp4.OtpScreenView;

import app.ui.util.FragmentLauncher;
import app.ui.util.PreferenceUtils;
import app.ui.util.TextInputUtils;

import app.image.PreferenceStore;
import app.image.ProgressStyleGreen;
import app.image.ProgressStyleWhite;
import app.image.SnackbarHelper;

import app.delivery.ui.PairValidator;

import io.reactivex.Single;


import u.d_2;

import java.util.HashMap;

/**
 * Implements the five sink interfaces plus the OTP screen and dialog listeners, so this one
 * instance is passed as the listener to each request and UI event it starts.
 */
public final class PaymentTrueWalletOtpActivity extends LocaleActivity implements OtpScreen.OtpListener, UserSink, SegmentSink, TaskSink, ConfirmDialog.ConfirmDialogListener, KernelSink, RenderSink {
    /**
     * Map from view id to looked-up View, created on first use and read only by
     * findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * Created in onCreate; its root view becomes the content view and is passed to the
     * ApiConnection calls that take a view, and to snackbars.
     */
    public OtpScreen otpScreen;
    /**
     * Replaced in onCreate by the AGRUMENT2 extra when reading it succeeds; onConfirmClick reads
     * cart dimensions and weight from it.
     */
    public PaymentActivityBundle bundle = new PaymentActivityBundle(null, null, null, null, 15);
    /**
     * Auth code of the latest OTP response, set in onCreate and acceptTask and sent in the verify
     * request; stays "" until a response is loaded.
     */
    public String authCode = "";
    /**
     * Comes from the AGRUMENT3 extra; shown on screen and sent with both the resend request and
     * the verify request.
     */
    public String phoneNumber = "";
    /**
     * Latest OTP response; acceptRender reads its otpRef and requires it to be non-null, otherwise
     * that path ends in throw null.
     */
    public TrueMoneyAuthGetOtpResponse otpResponse;

    @Override
    public void acceptKernel(OrderResponseModel response) {
        // A null response does nothing here, so no button is reset by this method.
        if (response != null) {
            // Only a "processing" order goes on to the shipping payment update; every other status
            // ends in a payment-failure dialog.
            if (d_2.b(response.status, "processing")) {
                // The tag names the request; logInfo and reportDetail2 branch on tag values of
                // this form.
                ApiConnection apiConnection = new ApiConnection(this, "orderUpdateShippingPaymentApi");
                View view = this.otpScreen.getView();
                String orderId = "";
                // Reads the order id that acceptRender saved; if the read throws, orderId stays
                // "".
                SharedPreferences sharedPreferences = getSharedPreferences("cpfreshmartorderId", 0);
                d_2.c(sharedPreferences, "context.getSharedPrefere\u2026PROJECTNAME + ORDERID, 0)");
                // An empty order id reads the stored one instead of overwriting it
                if ("".length() == 0) {
                    try {
                        String string = sharedPreferences.getString("orderId", "");
                        if (string == null) {
                            d_2.o();
                            throw null;
                        }
                        orderId = string;
                    } catch (Exception ignored) {
                    }
                } else {
                    PreferenceUtils.putString(sharedPreferences, "sp.edit()", "orderId", "");
                }
                // The app version name is sent as payment metadata. Only NameNotFoundException
                // falls back to "0"; a null PackageInfo ends in throw null instead.
                String versionName;
                try {
                    PackageManager packageManager = getPackageManager();
                    PackageInfo packageInfo;
                    if (packageManager != null) {
                        packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                    } else {
                        packageInfo = null;
                    }
                    if (packageInfo == null) {
                        d_2.o();
                        throw null;
                    }
                    versionName = packageInfo.versionName;
                    d_2.c(versionName, "pInfo.versionName");
                } catch (PackageManager.NameNotFoundException ignored) {
                    versionName = "0";
                }
                // Payment method "truewallet" and platform "android" are fixed values in the
                // metadata.
                apiConnection.updateShippingPayment(view, this, new UpdateShippingPaymentRequestModel(orderId, new UpdateMetaDataPaymentRequest("truewallet", "android", versionName)));
            } else {
                String str = response.status;
                // Both branches show the same message and button text and differ only in the
                // dialog tag: "wc-pending" gives paymentNotComplete, which just closes this
                // screen, while any other status gives paymentFail, which clears the session and
                // restarts at MainActivity (see onNegativeClick).
                if (d_2.b(str, "wc-pending")) {
                    String string = getResources().getString(R.string.text_payment_fail);
                    d_2.c(string, "resources.getString(R.string.text_payment_fail)");
                    String string2 = getResources().getString(R.string.btn_close);
                    d_2.c(string2, "resources.getString(R.string.btn_close)");
                    showConfirmDialog(string, string2, "paymentNotComplete");
                } else {
                    String string3 = getResources().getString(R.string.text_payment_fail);
                    d_2.c(string3, "resources.getString(R.string.text_payment_fail)");
                    String string4 = getResources().getString(R.string.btn_close);
                    d_2.c(string4, "resources.getString(R.string.btn_close)");
                    showConfirmDialog(string3, string4, "paymentFail");
                }
            }
        }
    }

    @Override
    public void acceptTask(TrueMoneyAuthGetOtpResponse response, String tag) {
        d_2.k(tag, "tag");
        // A null response keeps the old reference and auth code, but the resend link is re-enabled
        // either way.
        if (response != null) {
            AppCompatTextView tvOtpRef = (AppCompatTextView) findCachedViewById(R.id.tvOtpRef);
            d_2.c(tvOtpRef, "tvOtpRef");
            tvOtpRef.setText(response.data.otpRef);
            this.authCode = response.data.authCode;
            // Keeping the whole response lets acceptRender send the otpRef that matches the code
            // most recently sent to the user.
            this.otpResponse = response;
        }
        resetResendButton();
    }

    @Override
    public void acceptUser(TrueMoneyAuthVerifyOtpResponse response, String tag) {
        d_2.k(tag, "tag");
        // Fetches the order by its stored id after verification; the verify response passed in is
        // not read.
        ApiConnection apiConnection = new ApiConnection(this, "getOrdersApi");
        View view = this.otpScreen.getView();
        String orderId = "";
        SharedPreferences sharedPreferences = getSharedPreferences("cpfreshmartorderId", 0);
        d_2.c(sharedPreferences, "context.getSharedPrefere\u2026PROJECTNAME + ORDERID, 0)");
        // An empty order id reads the stored one instead of overwriting it
        if ("".length() == 0) {
            try {
                String string = sharedPreferences.getString("orderId", "");
                if (string == null) {
                    d_2.o();
                    throw null;
                }
                orderId = string;
            } catch (Exception ignored) {
            }
        } else {
            PreferenceUtils.putString(sharedPreferences, "sp.edit()", "orderId", "");
        }
        apiConnection.getOrders(view, this, orderId);
    }

    @Override
    public void acceptRender(ConvertCartToOrderResponse response, String tag) {
        d_2.k(tag, "tag");
        // A null response skips the save, so the verify step below uses whatever order id was
        // stored before.
        if (response != null) {
            String orderId = response.id;
            d_2.k(orderId, "orderId");
            // "cpfreshmart" + "orderId" builds "cpfreshmartorderId", the same preferences file that the
            // verify and order lookups read.
            SharedPreferences sharedPreferences = getSharedPreferences(new StringBuilder().append("cpfreshmart").append("orderId").toString(), 0);
            d_2.c(sharedPreferences, "context.getSharedPrefere\u2026PROJECTNAME + ORDERID, 0)");
            // A non-empty id overwrites the stored one; an empty id leaves the previous value in
            // place.
            if (!(orderId.length() == 0)) {
                PreferenceUtils.putString(sharedPreferences, "sp.edit()", "orderId", orderId);
            } else {
                try {
                    if (sharedPreferences.getString("orderId", "") == null) {
                        d_2.o();
                        throw null;
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // Joins the six OTP boxes in box order, e.g. boxes holding "4","0","7","1","9","2" give
        // "407192".
        String str = TextInputUtils.readText((TextInputEditText) findCachedViewById(R.id.textInputEditTextOTP1), "textInputEditTextOTP1") + TextInputUtils.readText((TextInputEditText) findCachedViewById(R.id.textInputEditTextOTP2), "textInputEditTextOTP2") + TextInputUtils.readText((TextInputEditText) findCachedViewById(R.id.textInputEditTextOTP3), "textInputEditTextOTP3") + TextInputUtils.readText((TextInputEditText) findCachedViewById(R.id.textInputEditTextOTP4), "textInputEditTextOTP4") + TextInputUtils.readText((TextInputEditText) findCachedViewById(R.id.textInputEditTextOTP5), "textInputEditTextOTP5") + TextInputUtils.readText((TextInputEditText) findCachedViewById(R.id.textInputEditTextOTP6), "textInputEditTextOTP6");
        ApiConnection apiConnection = new ApiConnection(this, "trueMoneyWalletVerifyOtpApi");
        View view = this.otpScreen.getView();
        String authCode = this.authCode;
        SharedPreferences sharedPreferences = getSharedPreferences("cpfreshmartorderId", 0);
        d_2.c(sharedPreferences, "context.getSharedPrefere\u2026PROJECTNAME + ORDERID, 0)");
        // Read back from preferences, so it includes the id just saved above; a failed read sends
        // "".
        String storedOrderId;
        try {
            storedOrderId = sharedPreferences.getString("orderId", "");
            if (storedOrderId == null) {
                d_2.o();
                throw null;
            }
        } catch (Exception ignored) {
            storedOrderId = "";
        }
        String phoneNumber = this.phoneNumber;
        TrueMoneyAuthGetOtpResponse otpResponse = this.otpResponse;
        if (otpResponse == null) {
            d_2.o();
            throw null;
        }
        // otpRef is taken from the latest OTP response. acceptTask replaces it after a resend,
        // together with the displayed reference and authCode.
        String otpRef = otpResponse.data.otpRef;
        // Constructor order is auth code, stored order id, phone number, platform, entered OTP,
        // then OTP reference.
        TrueMoneyWalletVerifyOtpRequest request = new TrueMoneyWalletVerifyOtpRequest(authCode, storedOrderId, phoneNumber, "android", str, otpRef);
        d_2.k(view, "view");
        d_2.k(this, "listener");
        d_2.k(request, "dataModel");
        // With no network no request is made; a snackbar warns and reportWarning re-enables the
        // confirm button so the user can try again.
        if (apiConnection.isNetworkAvailable()) {
            Context context = apiConnection.context;
            // The verify call is built here from ApiServiceFactory instead of through an
            // ApiConnection method; failures go to ErrorHandlerForCart and success to
            // ForwardUserResponse, both given this activity as listener.
            Single single = new ApiServiceFactory(context, "https://api.shop.example/wp-json/truemoney_mobile/v1/", false, 0).create().verifyTrueMoneyOtp(request)
                    .subscribeOn(le.a_2.a()).observeOn(ze.a_2.a);
            ForwardUserResponse successHandler = new ForwardUserResponse(apiConnection, this);
            ye.a_2.a(single, new ErrorHandlerForCart(apiConnection, view, this), successHandler);
        } else {
            SnackbarHelper.Companion companion = SnackbarHelper.Companion;
            ViewMessageUtils.showStringInView(apiConnection.context, R.string.warning_text_network_connecting_failed,
                    "context.resources.getStr\u2026etwork_connecting_failed)", companion, view);
            reportWarning(apiConnection.tag);
        }
    }

    @Override
    public void acceptSegment(UpdateShippingAndBillingAddressResponse response, String tag) {
        d_2.k(tag, "tag");
        Context mContext = this;
        d_2.k(mContext, "mContext");
        d_2.k(mContext, "mContext");
        // A "purchase" event with an empty parameter bundle is logged when this callback runs,
        // before the summary screen opens.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        d_2.c(firebaseAnalytics, "FirebaseAnalytics.getInstance(mContext)");
        firebaseAnalytics.logEvent("purchase", new Bundle());
        // Re-enables the confirm button before leaving, so it is usable if the user comes back.
        resetConfirmButton();
        d_2.k(mContext, "context");
        // This screen is not finished here, so it stays on the back stack under SummaryActivity.
        startActivity(new Intent(mContext, SummaryActivity.class));
    }

    /**
     * Restores the confirm button after a request ends so the user can submit again; called by
     * acceptSegment and by each error and info callback in this class.
     */
    public final void resetConfirmButton() {
        TextView btnConfirm = (AppCompatButton) findCachedViewById(R.id.btnConfirm);
        d_2.c(btnConfirm, "btnConfirm");
        String string = getString(R.string.otp_text_otp_verify);
        d_2.c(string, "getString(R.string.otp_text_otp_verify)");
        d_2.k(btnConfirm, "button");
        d_2.k(string, "textNormal");
        btnConfirm.setEnabled(true);
        btnConfirm.setText(string);
    }

    /**
     * Same reset for the resend link, used after an OTP response, after reportFailure, and after
     * an info message carrying the OTP request tag.
     */
    private void resetResendButton() {
        AppCompatTextView btnReSend = (AppCompatTextView) findCachedViewById(R.id.btnReSend);
        d_2.c(btnReSend, "btnReSend");
        String string = getString(R.string.btn_resend);
        d_2.c(string, "getString(R.string.btn_resend)");
        btnReSend.setEnabled(true);
        btnReSend.setText(string);
    }

    /**
     * Shows a ConfirmDialog with the given message, button text and tag, the other two text
     * arguments empty; the tag is what onNegativeClick later branches on.
     */
    public final void showConfirmDialog(String message, String positiveText, String tag) {
        boolean finishing = false;
        // Skips the dialog while the activity is finishing or destroyed, so no fragment is added
        // to an activity that is going away.
        if (isFinishing() || isDestroyed()) {
            finishing = true;
        }
        if (finishing) {
            return;
        }
        Class<PaymentTrueWalletOtpActivity> fragmentClass = PaymentTrueWalletOtpActivity.class;
        ConfirmDialog fragment = ConfirmDialog.newInstance("", message, "", positiveText, tag);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentLauncher.replaceFragment(fragmentManager, "this@PaymentTrueWalletOt\u2026ty.supportFragmentManager", fragmentClass, fragment,
                fragmentManager);
    }

    /**
     * Looks a view up once and caches it by id. A null lookup is stored too, but a null entry
     * reads as a miss, so it is looked up again on the next call.
     */
    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View it = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (it == null) {
            it = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), it);
        }
        return it;
    }

    @Override
    public void logInfo(String message, String tag) {
        d_2.k(message, "message");
        d_2.k(tag, "tag");
        resetConfirmButton();
        // An info message ends a request: the confirm button is always reset, and the resend link
        // too when the tag is the OTP request tag.
        if (d_2.b(tag, "trueMoneyWalletAuthGetOtpApi")) {
            resetResendButton();
        }
    }

    @Override
    public void onBackClick() {
        // Back reports a result to the caller with an empty Intent and closes this screen, the
        // same as the paymentNotComplete dialog path.
        setResult(-1, new Intent());
        finish();
    }

    @Override
    public void onConfirmClick() {
        // Starts the confirm chain: the button gets a verifying style and is disabled until a
        // callback resets it, which blocks double submission while the chain runs.
        TextView btnConfirm = (AppCompatButton) findCachedViewById(R.id.btnConfirm);
        d_2.c(btnConfirm, "btnConfirm");
        d_2.k(btnConfirm, "button");
        e_2.a(btnConfirm, new ProgressStyleWhite(R.string.text_verifying_otp));
        btnConfirm.setEnabled(false);
        PaymentActivityBundle paymentActivityBundle = this.bundle;
        String cartId = "";
        String totalCartDimensions;
        String totalCartWeight;
        // Null dimensions or weight in the bundle fall back to ""; with no bundle both are sent
        // empty.
        if (paymentActivityBundle != null) {
            totalCartDimensions = paymentActivityBundle.totalCartDimensions;
            if (totalCartDimensions == null) {
                totalCartDimensions = "";
                try {
                    d_2.o();
                    throw null;
                } catch (Exception ignored) {
                }
            }
            totalCartWeight = paymentActivityBundle.totalCartWeight;
            if (totalCartWeight == null) {
                totalCartWeight = "";
                try {
                    d_2.o();
                    throw null;
                } catch (Exception ignored) {
                }
            }
            if (paymentActivityBundle.orderType == null) {
                try {
                    d_2.o();
                    throw null;
                } catch (Exception ignored) {
                }
            }
        } else {
            totalCartDimensions = "";
            totalCartWeight = "";
        }
        String versionName;
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo;
            if (packageManager != null) {
                packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            } else {
                packageInfo = null;
            }
            if (packageInfo == null) {
                d_2.o();
                throw null;
            }
            versionName = packageInfo.versionName;
            d_2.c(versionName, "pInfo.versionName");
        } catch (PackageManager.NameNotFoundException ignored) {
            versionName = "0";
        }
        // Metadata holds the cart dimensions and weight, payment method "truewallet", platform
        // "android" and the version name; the last three fields are empty.
        ConvertCartToOrderMetaData metaData = new ConvertCartToOrderMetaData(totalCartDimensions, totalCartWeight, "truewallet", "android", versionName, "", "", "");
        // "cpfreshmart" + "cartId" builds "cpfreshmartcartId". If no id is stored or reading fails, cartId
        // stays "".
        SharedPreferences sharedPreferences = getSharedPreferences(new StringBuilder().append("cpfreshmart")
                .append("cartId").toString(), 0);
        d_2.c(sharedPreferences, "context.getSharedPrefere\u2026(PROJECTNAME + CARTID, 0)");
        try {
            String string = sharedPreferences.getString("cartId", "");
            if (string == null) {
                d_2.o();
                throw null;
            }
            cartId = string;
        } catch (Exception ignored) {
        }
        ConvertCartToOrderRequestModel convertCartToOrderRequestModel = new ConvertCartToOrderRequestModel(metaData, cartId);
        // This call gets no view, unlike the other requests; acceptRender, which takes a
        // ConvertCartToOrderResponse, saves the order id and sends the OTP.
        new ApiConnection(this, "convertCartToOrderApi").convertCartToOrder(this, convertCartToOrderRequestModel);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        d_2.c(layoutInflater, "layoutInflater");
        // The OTP screen must be the content view before any findCachedViewById call below, since
        // the lookups search that content.
        this.otpScreen = new OtpScreenView(layoutInflater);
        setContentView(this.otpScreen.getView());
        Window window = getWindow();
        d_2.c(window, "window");
        View it = window.getDecorView();
        d_2.c(it, "window.decorView");
        it.setSystemUiVisibility(1024);
        setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowHomeEnabled(false);
        }
        androidx.appcompat.app.ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayShowTitleEnabled(false);
        }
        // The resend label is underlined across its full length so it reads as a link.
        String string = getString(R.string.btn_resend);
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        AppCompatTextView btnReSend = (AppCompatTextView) findCachedViewById(R.id.btnReSend);
        d_2.c(btnReSend, "btnReSend");
        btnReSend.setText(spannableString);
        try {
            // Each extra is read in its own try, so one missing or wrong-typed extra doesn't stop
            // the others; on failure the field keeps its default.
            Parcelable parcelableExtra = getIntent().getParcelableExtra("AGRUMENT2");
            d_2.c(parcelableExtra, "intent.getParcelableExtra(Constants.ARGUMENT2)");
            this.bundle = (PaymentActivityBundle) parcelableExtra;
        } catch (Exception ignored) {
        }
        try {
            this.otpResponse = (TrueMoneyAuthGetOtpResponse) getIntent().getParcelableExtra("AGRUMENT");
        } catch (Exception ignored) {
        }
        try {
            String stringExtra = getIntent().getStringExtra("AGRUMENT3");
            d_2.c(stringExtra, "intent.getStringExtra(Constants.ARGUMENT3)");
            this.phoneNumber = stringExtra;
        } catch (Exception ignored) {
        }
        TrueMoneyAuthGetOtpResponse trueMoneyAuthGetOtpResponse = this.otpResponse;
        // Without an OTP response in the intent, the reference text and authCode stay empty until
        // a resend fills them.
        if (trueMoneyAuthGetOtpResponse != null) {
            AppCompatTextView tvOtpRef = (AppCompatTextView) findCachedViewById(R.id.tvOtpRef);
            d_2.c(tvOtpRef, "tvOtpRef");
            tvOtpRef.setText(trueMoneyAuthGetOtpResponse.data.otpRef);
            this.authCode = trueMoneyAuthGetOtpResponse.data.authCode;
        }
        AppCompatTextView tvPhoneNumber = (AppCompatTextView) findCachedViewById(R.id.tvPhoneNumber);
        d_2.c(tvPhoneNumber, "tvPhoneNumber");
        tvPhoneNumber.setText(this.phoneNumber);
        // The listener is set last, after all fields and views are filled, so clicks can't run
        // against half-loaded state.
        this.otpScreen.setListener(this);
    }

    @Override
    public void onNegativeClick(String tag) {
        d_2.k(tag, "tag");
        // paymentFail clears the stored session, then opens MainActivity with an empty menu and
        // the three boolean extras false; paymentNotComplete only closes this screen with a
        // result; any other tag does nothing.
        if (d_2.b(tag, "paymentFail")) {
            new PreferenceStore(this).clearSession(true);
            String menu = "";
            d_2.k(this, "context");
            d_2.k(menu, "menu");
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("AGRUMENT", menu);
            intent.putExtra("AGRUMENT2", false);
            intent.putExtra("AGRUMENT3", false);
            intent.putExtra("AGRUMENT4", false);
            // NEW_TASK and CLEAR_TASK together:
            // they clear the back stack, so the failed payment screens can't be reached with Back.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (d_2.b(tag, "paymentNotComplete")) {
            setResult(-1, new Intent());
            finish();
        }
    }

    @Override
    public void onPositiveClick(String tag) {
        // Positive clicks have no effect; dialog outcomes are handled in onNegativeClick.
        d_2.k(tag, "tag");
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        d_2.k(outState, "outState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResendClick() {
        // Requests a new OTP for the same phone number; the link shows a loading style and stays
        // disabled until acceptTask, reportFailure, or logInfo with the OTP tag re-enables it.
        TextView btnReSend = (AppCompatTextView) findCachedViewById(R.id.btnReSend);
        d_2.c(btnReSend, "btnReSend");
        d_2.k(btnReSend, "button");
        e_2.a(btnReSend, new ProgressStyleGreen(R.string.text_loading));
        btnReSend.setEnabled(false);
        new ApiConnection(this, "trueMoneyWalletAuthGetOtpApi").requestOtp(this.otpScreen.getView(), this, new MobileNumberRequest(this.phoneNumber));
    }

    @Override
    public void reportDetail(String message, String code, String tag) {
        // Shows the server message in a snackbar; only the confirm button is reset here, not the
        // resend link.
        PairValidator.checkPairs(message, "message", code, "code", tag, "tag");
        SnackbarHelper.Companion companion = SnackbarHelper.Companion;
        companion.showSnackbar(this.otpScreen.getView(), message);
        resetConfirmButton();
    }

    @Override
    public void reportDetail2(String message, String code, String tag) {
        d_2.k(message, "message");
        d_2.k(code, "code");
        d_2.k(tag, "tag");
        resetConfirmButton();
        String simpleName = Reflection.getOrCreateKotlinClass(PaymentTrueWalletOtpActivity.class).getSimpleName();
        if (simpleName == null) {
            d_2.o();
            throw null;
        }
        String tagLog = "tag: " + tag;
        d_2.k(simpleName, "tag");
        d_2.k(tagLog, "log");
        String simpleName2 = Reflection.getOrCreateKotlinClass(PaymentTrueWalletOtpActivity.class).getSimpleName();
        if (simpleName2 == null) {
            d_2.o();
            throw null;
        }
        String codeLog = "code: " + code;
        d_2.k(simpleName2, "tag");
        d_2.k(codeLog, "log");
        // The hash check is paired with equals, so only the exact verify-OTP tag enters this
        // branch.
        int hashCode = tag.hashCode();
        if (hashCode == -943874349 && tag.equals("trueMoneyWalletVerifyOtpApi")) {
            // These codes end the payment: the session is cleared and the paymentFail dialog leads
            // back to MainActivity. Both "insufficient fund" with a space and "insufficient_fund"
            // are matched.
            if (d_2.b(code, "truemoney_cpfm_account_error") || d_2.b(code, "truemoney_invalid_payment_id") || d_2.b(code, "invalid_cpfm_order_id") || d_2.b(code, "truemoney_payment_code_failed") || d_2.b(code, "invalid_account") || d_2.b(code, "insufficient fund") || d_2.b(code, "insufficient_fund") || d_2.b(code, "processing_error") || d_2.b(code, "User status does not active") || d_2.b(code, "TMN account does not exist")) {
                new PreferenceStore(this).clearSession(true);
                String string2 = getResources().getString(R.string.btn_ok);
                d_2.c(string2, "resources.getString(R.string.btn_ok)");
                showConfirmDialog(message, string2, "paymentFail");
            } else if (d_2.b(code, "true_insufficient_balance")) {
                String string3 = getResources().getString(R.string.btn_ok);
                d_2.c(string3, "resources.getString(R.string.btn_ok)");
                showConfirmDialog(message, string3, "paymentNotComplete");
            }
        } else if (d_2.b(code, "order_status_not_allow")) {
            new PreferenceStore(this).clearSession(true);
            String string4 = getResources().getString(R.string.btn_ok);
            d_2.c(string4, "resources.getString(R.string.btn_ok)");
            showConfirmDialog(message, string4, "paymentFail");
        }
    }

    @Override
    public void reportFailure(Throwable t) {
        d_2.k(t, "t");
        // A thrown error resets both buttons, since either the confirm chain or a resend may have
        // been in flight.
        resetConfirmButton();
        resetResendButton();
    }

    @Override
    public void reportWarning(String tag) {
        d_2.k(tag, "tag");
        // Called after a failed network check, as in acceptRender; only the confirm button is
        // reset.
        resetConfirmButton();
    }
}
