/*
 * Runs the credit-card checkout screen: it reads the card form, then runs a chain of network calls
 * in which each response type arrives at its own accept method and starts the next step. The chain
 * goes payment resource (acceptTable), card token (acceptLayer), cart-to-order conversion
 * (acceptRender), payment result with a redirect page (acceptStatus), and, after that page returns
 * OK, an order lookup (acceptKernel), then a shipping-payment update (acceptSegment). The steps
 * share state through fields (kbankConfig, tokenResponse, saveCardChecked, paymentInfo) and
 * through the stored "orderId" preference. The pay button is disabled while a step runs, and the
 * error callbacks re-enable it so the user can retry.
 */
package com.priravio.cpfreshmart.controller.addcreditcard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.priravio.cpfreshmart.controller.paymentcreditcard.PaymentCreditCardActivity;
import com.priravio.cpfreshmart.controller.summary.SummaryActivity;
import com.github.razir.progressbutton.e_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import dialog.ConfirmDialog;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.CartUpdateCallback;
import app.api.CartFetchErrorHandler;
import app.api.DeliverResultCallback;
import app.api.ServerErrorCallback;
import app.api.ForwardTableResult;
import app.api.ErrorHandlerForTable;
import app.api.ViewMessageUtils;

import app.callback.JobStatusSink;
import app.callback.KernelSink;
import app.callback.LayerSink;
import app.callback.RenderSink;
import app.callback.SegmentSink;
import app.callback.TableSink;

import app.checkout.model.ConvertCartToOrderMetaData;
import app.checkout.model.ConvertCartToOrderRequestModel;
import app.checkout.model.CreditCardRequestModel;
import app.checkout.model.PaymentMethodOptions;
import app.checkout.model.UpdateMetaDataPaymentRequest;
import app.checkout.model.UpdateShippingPaymentRequestModel;

import app.checkout.payment.PaymentActivityBundle;

import app.model3.ConvertCartToOrderResponse;
import app.model3.KbankPaymentResultResponse;
import app.model3.KbankTokenResponseModel;
import app.model3.OrderResponseModel;
import app.model3.PaymentGetResourceResponseModel;
import app.model3.UpdateShippingAndBillingAddressResponse;

import app.ui.creditcard.AddCreditCardScreen;
import app.ui.creditcard.CreditCardScreen;

import app.ui.util.FragmentLauncher;
import app.ui.util.PreferenceUtils;
import app.ui.util.TextInputUtils;

import app.image.PreferenceStore;
import app.image.ProgressStyleWhite;
import app.image.SnackbarHelper;

import app.locale2.LocaleActivity;

import io.reactivex.Single;

import scheduler.MainThreadScheduler;

import subscription.Subscriptions;

import worker.WorkerScheduler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Each listener interface it implements lets the API callbacks and the dialog hand their results
 * back to this activity, so the flow is split across many small methods instead of one sequence.
 */
public final class AddCreditCardActivity extends LocaleActivity implements CreditCardScreen.CreditCardListener,
        LayerSink, JobStatusSink,
        SegmentSink, TableSink,
        KernelSink, ConfirmDialog.ConfirmDialogListener, RenderSink {
    /**
     * Wraps the inflated layout; its root view is both the content view and the anchor for every
     * snackbar and network message.
     */
    public CreditCardScreen addCreditCardView;
    /**
     * Set in acceptTable and read there for the token endpoint, public key and referer.
     */
    public PaymentGetResourceResponseModel kbankConfig;
    /**
     * Set in acceptLayer; its id is later sent as the token in acceptRender, or an empty string if
     * it is still null.
     */
    public KbankTokenResponseModel tokenResponse;
    /**
     * Lazily created by findCachedViewById; keys are layout ids.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Starts checked; sent as "true"/"false" in the token request but as "yes"/"no" in the
     * payment-result request.
     */
    public boolean saveCardChecked = true;

    /**
     * Default bundle, replaced in onCreate by the launching intent's extra; its cart totals and
     * price feed the order and payment requests.
     */
    public PaymentActivityBundle paymentInfo = new PaymentActivityBundle();

    /**
     * @param savedInstanceState The content of the activity
     *                           use this to restore the state which it had before it
     *                           as an argument
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The screen object must exist before setContentView because its root view is the content.
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        addCreditCardView = new AddCreditCardScreen(inflater);
        //Set content view
        setContentView(addCreditCardView.getRootView());
        Window w = getWindow();
        // Lets the layout extend behind the status bar.
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The toolbar is looked up through the cache, so the content view must already be set.
        setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowHomeEnabled(false);
        }
        ActionBar actionBar3 = getSupportActionBar();
        if (actionBar3 != null) {
            actionBar3.setDisplayShowTitleEnabled(false);
        }

        // A present extra of another type fails the cast, the exception is swallowed, and the
        // default bundle stays.
        try {
            Intent intent = getIntent();
            Parcelable parcelableExtra = intent.getParcelableExtra("AGRUMENT");
            // A missing extra keeps the default bundle
            if (parcelableExtra != null) {
                paymentInfo = (PaymentActivityBundle) parcelableExtra;
            }
        } catch (Exception ignored) {

        }

        //Set action listener
        addCreditCardView.setActionListener(this);
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Only the superclass state is restored; fields such as saveCardChecked and paymentInfo
        // are not written to the bundle and return to their initial values on recreation.
        super.onRestoreInstanceState(savedInstanceState);

    }

    /**
     * onSaveInstanceState.  The state could be save when activity is destroyed
     * for some reason such as device orientation change so that we may
     * get the state back later
     **/
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Flips saveCardChecked and shows the matching checkbox image; the flag is only read later
     * when the token and payment-result requests are built.
     */
    @Override
    public void onSaveClicked() {
        AppCompatImageView imgCheckSaveCreditCard;
        int drawableId;
        if (saveCardChecked) {
            saveCardChecked = false;
            imgCheckSaveCreditCard = (AppCompatImageView) findCachedViewById(R.id.imgCheckSaveCreditCard);
            drawableId = R.drawable.ic_checkbox_oval_green_uncheck;
        } else {
            saveCardChecked = true;
            imgCheckSaveCreditCard = (AppCompatImageView) findCachedViewById(R.id.imgCheckSaveCreditCard);
            drawableId = R.drawable.ic_checkbox_oval_green_checked;
        }
        imgCheckSaveCreditCard.setImageDrawable(getDrawable(drawableId));
    }

    /**
     * First step of the payment chain: validates the form and requests the payment resource
     * configuration.
     */
    @Override
    public void onPayClicked() {
        String fname = TextInputUtils.readText((TextInputEditText) findCachedViewById(R.id.textInputEditTextName),
                "textInputEditTextName");
        String cardNumber = TextInputUtils.readText((TextInputEditText) findCachedViewById(R.id.textInputEditTextCardNumber),
                "textInputEditTextCardNumber");
        String cardCVV = TextInputUtils.readText((TextInputEditText) findCachedViewById(R.id.textInputEditTextCardCVV),
                "textInputEditTextCardCVV");
        String cardExp = TextInputUtils.readText((TextInputEditText) findCachedViewById(R.id.textInputEditTextCardExp),
                "textInputEditTextCardExp");

        // All four fields must be non-empty before the expiry format is checked.
        if (fname.length() > 0 && cardNumber.length() > 0
                && cardCVV.length() > 0 && cardExp.length() > 0) {
            // Splits on the exact text " / ", spaces included. The -1 limit keeps trailing empty
            // parts, so "12 / " gives ["12", ""], and its empty year shows the expiry error.
            // "1227" gives one part and shows the expiry error.
            List<String> expList = Arrays.asList(cardExp.split(Pattern.quote(" / "), -1));
            if (expList.size() > 1 && !expList.get(1).isEmpty()) {
                String sCardExpMonth = expList.get(0);
                String sCardExpYear = expList.get(1);
                // The button is disabled before the network check; if the device is offline,
                // reportWarning re-enables it.
                showPaymentLoading();

                /*
                Connect to Payment Api (KBank)
                 */
                ApiConnection object = new ApiConnection(this, "paymentGetResourceApi");
                View view = addCreditCardView.getRootView();
                // Requests run on the worker scheduler and deliver on the main thread, so the
                // callbacks may touch views.
                if (object.isNetworkConnected()) {
                    Single request = new ApiServiceFactory(object.context, "https://api.shop.example/wp-json/shop/v2/", false, 0)
                            .createService()
                            .getSaveCardResource(object.paymentResourceQuery())
                            .observeOn(MainThreadScheduler.get())
                            .subscribeOn(WorkerScheduler.INSTANCE);
                    // The success callback is built with this activity as its sink, which brings
                    // the resource response into acceptTable; failures go to the table error
                    // handler.
                    ForwardTableResult resourceCallback = new ForwardTableResult(object, this);
                    Subscriptions.subscribe(request, new ErrorHandlerForTable(object, view, this), resourceCallback);
                    // Returning here skips the offline message below.
                    return;
                }
                // Offline path: the message is shown and reportWarning restores the button.
                ViewMessageUtils.showStringInView(object.context, R.string.warning_text_network_connecting_failed,
                        "context.resources.getStr\u2026etwork_connecting_failed)", SnackbarHelper.Companion, view);
                reportWarning(object.tag);
            } else {
                String message = getString(R.string.warning_text_card_exp_error);
                SnackbarHelper.Companion snackbar = SnackbarHelper.Companion;
                snackbar.showSnackbar(addCreditCardView.getRootView(),
                        message
                );
            }
        } else if (fname.isEmpty()) {
            String message = getString(R.string.warning_text_fname_empty);
            SnackbarHelper.Companion snackbar = SnackbarHelper.Companion;
            snackbar.showSnackbar(addCreditCardView.getRootView(),
                    message
            );
        } else if (cardNumber.isEmpty()) {
            String message = getString(R.string.warning_text_card_number_empty);
            SnackbarHelper.Companion snackbar = SnackbarHelper.Companion;
            snackbar.showSnackbar(addCreditCardView.getRootView(),
                    message
            );
        } else if (cardExp.isEmpty()) {
            String message = getString(R.string.warning_text_card_exp_empty);
            SnackbarHelper.Companion snackbar = SnackbarHelper.Companion;
            snackbar.showSnackbar(addCreditCardView.getRootView(),
                    message
            );
        } else if (cardCVV.isEmpty()) {
            String message = getString(R.string.warning_text_card_cvv_empty);
            SnackbarHelper.Companion snackbar = SnackbarHelper.Companion;
            snackbar.showSnackbar(addCreditCardView.getRootView(),
                    message
            );
        }
    }

    /**
     * Disables the pay button while a request is in flight so a second tap cannot start a parallel
     * chain.
     */
    public final void showPaymentLoading() {
        Button btnPayment = (AppCompatButton) findCachedViewById(R.id.btnPayment);
        e_2.a(btnPayment, new ProgressStyleWhite(R.string.text_loading));
        btnPayment.setEnabled(false);
    }

    /**
     * Undoes showPaymentLoading by re-enabling the button and restoring its normal label; every
     * error callback calls it.
     */
    public final void enableCheckoutButton() {
        Button btnPayment = (AppCompatButton) findCachedViewById(R.id.btnPayment);
        String textNormal = getString(R.string.btn_payment);
        btnPayment.setEnabled(true);
        btnPayment.setText(textNormal);
    }

    @Override
    public void acceptTable(PaymentGetResourceResponseModel response, String tag) {
        kbankConfig = response;

        // The fields are read again here, so any edit made while the resource request ran is what
        // gets sent.
        String fname = TextInputUtils.readText((TextInputEditText) findCachedViewById(R.id.textInputEditTextName),
                "textInputEditTextName");
        String cardNumber = TextInputUtils.readText((TextInputEditText) findCachedViewById(R.id.textInputEditTextCardNumber),
                "textInputEditTextCardNumber");
        String cardCVV = TextInputUtils.readText((TextInputEditText) findCachedViewById(R.id.textInputEditTextCardCVV),
                "textInputEditTextCardCVV");
        String cardExp = TextInputUtils.readText((TextInputEditText) findCachedViewById(R.id.textInputEditTextCardExp),
                "textInputEditTextCardExp");
        List<String> expList = Arrays.asList(cardExp.split(Pattern.quote(" / "), -1));
        // Same expiry rule as onPayClicked; on failure the button is re-enabled because the
        // loading state was set earlier.
        if (expList.size() < 2 || expList.get(1).isEmpty()) {
            String message = getString(R.string.warning_text_card_exp_error);
            SnackbarHelper.Companion snackbar = SnackbarHelper.Companion;
            snackbar.showSnackbar(addCreditCardView.getRootView(),
                    message
            );
            enableCheckoutButton();
            return;
        }
        String sCardExpMonth = expList.get(0);
        // The year gets a "20" prefix, so "12 / 27" gives month "12" and year "2027".
        String sCardExpYear = "20" + expList.get(1);


        showPaymentLoading();

        /*
        Connect to Payment Token Api (KBank)
        */
        ApiConnection tokenApiConnection = new ApiConnection(this, "kbankTokenApi");
        View view = addCreditCardView.getRootView();
        // String.valueOf turns saveCardChecked into "true" or "false".
        PaymentMethodOptions paymentMethodOptions = new PaymentMethodOptions(
                "fullpan",
                "",
                String.valueOf(saveCardChecked),
                new CreditCardRequestModel(fname, cardNumber, cardCVV, sCardExpMonth, sCardExpYear)
        );

        // String.replace swaps every occurrence of "/token", so a URL ending "/card/token" becomes
        // one ending "/card/".
        String urlApi = kbankConfig.tokenUrl.replace("/token", "/");
        String xApiKey = kbankConfig.publicKey;
        String refererKbank = kbankConfig.tokenReferer;
        // The token call goes to the configured endpoint with the key and referer as headers;
        // success lands in acceptLayer through the DeliverResultCallback.
        if (tokenApiConnection.isNetworkConnected()) {
            Single request = new ApiServiceFactory(tokenApiConnection.context, urlApi, false, 0)
                    .createService()
                    .createPaymentToken(xApiKey, refererKbank, paymentMethodOptions)
                    .observeOn(MainThreadScheduler.get())
                    .subscribeOn(WorkerScheduler.INSTANCE);
            DeliverResultCallback tokenCallback = new DeliverResultCallback(tokenApiConnection, this);
            Subscriptions.subscribe(request, new ServerErrorCallback(tokenApiConnection, view, this), tokenCallback);
        } else {
            ViewMessageUtils.showStringInView(tokenApiConnection.context, R.string.warning_text_network_connecting_failed,
                    "context.resources.getStr\u2026etwork_connecting_failed)", SnackbarHelper.Companion, view);
            reportWarning(tokenApiConnection.tag);
        }

    }


    @Override
    public void acceptLayer(KbankTokenResponseModel response, String tag) {
        tokenResponse = response;

        String totalCartDimensions = "";
        String totalCartWeight = "";

        // Null totals become empty strings so the metadata never carries null.
        if (paymentInfo != null) {
            totalCartDimensions = paymentInfo.totalCartDimensions == null ? "" : paymentInfo.totalCartDimensions;
            totalCartWeight = paymentInfo.totalCartWeight == null ? "" : paymentInfo.totalCartWeight;
        }

        String versionName;
        try {
            // The app's version name goes into the metadata; "0" is sent if the package lookup
            // fails.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "0";
        }
        ConvertCartToOrderMetaData metaData = new ConvertCartToOrderMetaData(totalCartDimensions,
                totalCartWeight,
                "kasikorn",
                "android",
                versionName,
                "",
                "",
                ""
        );
        // The cart id comes from the "cpfreshmartcartId" preferences; an absent value or a read
        // error leaves it empty.
        String cartId = "";
        SharedPreferences cartPreferences = getSharedPreferences("cpfreshmartcartId", 0);
        try {
            String storedCartId = cartPreferences.getString("cartId", "");
            if (storedCartId != null) {
                cartId = storedCartId;
            }
        } catch (Exception ignored) {
        }
        ConvertCartToOrderRequestModel convertCartToOrderRequestModel = new ConvertCartToOrderRequestModel(
                metaData,
                cartId

        );

        ApiConnection apiConnection = new ApiConnection(this, "convertCartToOrderApi");
        // The convert result is expected back in acceptRender, the ConvertCartToOrderResponse
        // sink.
        apiConnection.convertCartToOrder(this, convertCartToOrderRequestModel);


    }

    @Override
    public void acceptRender(ConvertCartToOrderResponse response, String tag) {
        // A missing or empty order id ends the chain and restores the button.
        if (response == null || response.id == null || response.id.isEmpty()) {
            enableCheckoutButton();
            return;
        }
        if (response != null) {
            String responseOrderId = response.id;
            // "cpfreshmart" + "orderId" is the same file name read in onActivityResult, so the id
            // written here links this step to the order lookup after the payment page.
            SharedPreferences orderPreferences = getSharedPreferences("cpfreshmart" + "orderId", 0);
            // The stored value read below is what the payment result call sends.
            if (!responseOrderId.isEmpty()) {
                PreferenceUtils.putString(orderPreferences, "sp.edit()", "orderId", responseOrderId);
            }
        }
        // An absent price is sent as an empty amount.
        String amount = paymentInfo != null ? paymentInfo.price : null;
        if (amount == null) {
            amount = "";
        }

        String token = tokenResponse != null ? tokenResponse.id : null;
        if (token == null) {
            token = "";
        }

        String orderId = "";
        // After the guard above, this reads back the id just stored.
        SharedPreferences preferences = getSharedPreferences("cpfreshmart" + "orderId", 0);
        try {
            String storedOrderId = preferences.getString("orderId", "");
            if (storedOrderId != null) {
                orderId = storedOrderId;
            }
        } catch (Exception ignored) {
        }

        String saveCard = saveCardChecked ? "yes" : "no";
        ApiConnection object = new ApiConnection(this, "kbankPaymentResultApi");
        View view = addCreditCardView.getRootView();
        // The result arrives in acceptStatus through the CartUpdateCallback.
        if (object.isNetworkConnected()) {
            Single request = new ApiServiceFactory(object.context, "https://api.shop.example/wp-json/shop/v2/", false, 0)
                    .createService()
                    .getPaymentResult(token, amount, orderId, saveCard)
                    .observeOn(MainThreadScheduler.get())
                    .subscribeOn(WorkerScheduler.INSTANCE);
            CartUpdateCallback resultCallback = new CartUpdateCallback(object, this);
            Subscriptions.subscribe(request, new CartFetchErrorHandler(object, view, this), resultCallback);
        } else {
            ViewMessageUtils.showStringInView(object.context, R.string.warning_text_network_connecting_failed,
                    "context.resources.getStr\u2026etwork_connecting_failed)", SnackbarHelper.Companion, view);
            reportWarning(object.tag);
        }

    }

    @Override
    public void acceptStatus(KbankPaymentResultResponse response, String tag) {
        //Response
        enableCheckoutButton();
        if (response != null) {
            String url = response.redirectUrl;
            Intent i = new Intent(this, PaymentCreditCardActivity.class);
            i.putExtra("AGRUMENT", url);
            // Request code 888 is the one onActivityResult checks before looking up the order.
            startActivityForResult(i, 888);

        }
    }

    @Override
    public void acceptSegment(final UpdateShippingAndBillingAddressResponse response, final String tag) {
        FirebaseAnalytics
                .getInstance(this)
                .logEvent("purchase", new Bundle());
        enableCheckoutButton();
        //Response
        Intent i = new Intent(this, SummaryActivity.class);
        startActivity(i);
    }

    @Override
    public void acceptKernel(OrderResponseModel response) {
        if (response != null) {
            int statusKbank = -1;
            // The loop does not break, so if the key appears more than once the last matching
            // entry wins.
            for (int i = 0; i < response.metaData.size(); i++) {
                if ("cpfm_kasikorn_payment_status".equals(response.metaData.get(i).key)) {
                    statusKbank = i;
                }
            }
            String title = "";
            String textBody = "";
            if (statusKbank > -1) {
                // A "fail" or "failed" payment-status entry overrides the order status; with value
                // "failed" and status "processing", the fail dialog shows and no shipping update
                // is sent.
                if ("fail".equals(response.metaData.get(statusKbank).value) ||
                        "failed".equals(response.metaData.get(statusKbank).value)
                ) {

                    title = getResources().getString(R.string.text_payment_fail);
                    textBody = getResources().getString(R.string.btn_close);
                    showPaymentDialog(title, textBody, "paymentFail");
                } else if ("processing".equals(response.status)) {
                    sendShippingPaymentUpdate();
                } else if ("wc-pending".equals(response.status)) {
                    title = getResources().getString(R.string.text_payment_fail);
                    textBody = getResources().getString(R.string.btn_close);
                    showPaymentDialog(title, textBody, "paymentNotComplete");
                } else {
                    title = getResources().getString(R.string.text_payment_fail);
                    textBody = getResources().getString(R.string.btn_close);
                    showPaymentDialog(title, textBody, "paymentFail");
                }
            } else if ("processing".equals(response.status)) {
                sendShippingPaymentUpdate();
            } else if ("wc-pending".equals(response.status)) {
                title = getResources().getString(R.string.text_payment_fail);
                textBody = getResources().getString(R.string.btn_close);
                showPaymentDialog(title, textBody, "paymentNotComplete");
            } else {
                title = getResources().getString(R.string.text_payment_fail);
                textBody = getResources().getString(R.string.btn_close);
                showPaymentDialog(title, textBody, "paymentFail");
            }
        }
    }

    /**
     * Sends the stored order id with payment metadata; the response type matches acceptSegment,
     * which finishes the flow.
     */
    public final void sendShippingPaymentUpdate() {
        ApiConnection object = new ApiConnection(this, "orderUpdateShippingPaymentApiKbank");
        View view = addCreditCardView.getRootView();

        // Reads the id saved by acceptRender; an empty id is sent if none was stored.
        String orderId = "";
        SharedPreferences preferences = getSharedPreferences("cpfreshmart" + "orderId", 0);
        try {
            String storedOrderId = preferences.getString("orderId", "");
            if (storedOrderId != null) {
                orderId = storedOrderId;
            }
        } catch (Exception ignored) {
        }

        String versionName;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "0";
        }
        UpdateMetaDataPaymentRequest metaData = new UpdateMetaDataPaymentRequest(
                "kasikorn",
                "android",
                versionName
        );
        UpdateShippingPaymentRequestModel updateShippingPaymentRequestModel = new UpdateShippingPaymentRequestModel(
                orderId,
                metaData
        );
        object.updateShippingPayment(view, this, updateShippingPaymentRequestModel);

    }


    public final void showPaymentDialog(String title, String textBody, String tag) {
        // No dialog is shown while the activity is finishing or destroyed, so nothing is attached
        // to a screen that is going away.
        if (!(!isFinishing() && !isDestroyed())) {
            return;
        }
        // The tag passed here comes back in onNegativeClick and selects what closing the dialog
        // does.
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", title, "", textBody, tag);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentLauncher.replaceFragment(supportFragmentManager,
                "this@AddCreditCardActivity.supportFragmentManager",
                AddCreditCardActivity.class,
                confirmDialog,
                supportFragmentManager);


    }

    @Override
    public void reportError(Throwable t, String tag) {
        enableCheckoutButton();
    }

    @Override
    public void reportFailure(Throwable t) {
        enableCheckoutButton();
    }

    @Override
    public void reportDetail2(String message, String code, String tag) {
        enableCheckoutButton();
        PreferenceStore preferenceStore;
        if ("order_status_not_allow".equals(code)) {
            preferenceStore = new PreferenceStore(this);
        } else if ("woocommerce_rest_shop_order_invalid_id".equals(code)) {
            preferenceStore = new PreferenceStore(this);
        } else {
            return;
        }
        preferenceStore.clearSession(true);
        String title = message;
        String textBody = getResources().getString(R.string.btn_ok);
        showPaymentDialog(title, textBody, "paymentFail");
    }

    @Override
    public void logInfo(String message, String tag) {
        enableCheckoutButton();
    }

    @Override
    public void onPositiveClick(String tag) {
    }

    @Override
    public void onNegativeClick(String tag) {
        // A string switch throws NullPointerException on a null tag, so the dialog must always
        // pass one.
        switch (tag) {
            case "paymentFail":
                // After a failure the session is cleared and the app restarts at the main screen.
                new PreferenceStore(this).clearSession(true);
                String menu = "";
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("AGRUMENT", menu);
                intent.putExtra("AGRUMENT2", false);
                intent.putExtra("AGRUMENT3", false);
                intent.putExtra("AGRUMENT4", false);
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to this
                // checkout.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case "paymentNotComplete":
                // A pending payment only leaves this screen, keeping the session.
                onBackPressed();
                break;
            default:

        }
    }

    @Override
    public void reportDetail(String message, String code, String tag) {
        enableCheckoutButton();
    }

    @Override
    public void reportWarning(String tag) {
        enableCheckoutButton();
    }

    @Override
    public void onBackPressed2() {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the payment page started with code 888 continues; any other
        // result leaves the button as acceptStatus left it, enabled.
        if (requestCode == 888) {
            if (resultCode == RESULT_OK) {
                showPaymentLoading();
                /*
                Connect to Payment Api (get Order By Id)
                 */
                ApiConnection object = new ApiConnection(this, "getOrdersApi");
                View view = addCreditCardView.getRootView();
                String orderId = "";
                SharedPreferences preferences = getSharedPreferences("cpfreshmartorderId", 0);
                try {
                    String storedOrderId = preferences.getString("orderId", "");
                    if (storedOrderId != null) {
                        orderId = storedOrderId;
                    }
                } catch (Exception ignored) {
                }
                // The order fetched by the id from acceptRender is expected in acceptKernel.
                object.getOrderById(view, this, orderId);

            }
        }

    }

    /**
     * Looks each id up once and reuses the view; a miss is stored as null, which the null check
     * treats as absent, so it is searched again next time.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
