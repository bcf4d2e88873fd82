/*
 * Screen where a user sets a new password after a forgot-password flow. onCreate builds the layout
 * and fills token and mobileNumber from a deep link or from Intent extras. onResetPassword checks
 * both fields, locks the button and sends a ResetPasswordRequest with the token. The outcome comes
 * back through acceptWidget, logInfo, reportFailure or onDialogClosed, and each of them calls
 * resetButtonState(false) to unlock the button. A successful reset opens a ConfirmDialog, and its
 * negative click sends the user to LoginActivity in a cleared task.
 */
package com.priravio.cpfreshmart.controller.forgotpassword.createpassword;

import kotlin.jvm.internal.Reflection;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.ResultObservableFactory;
import app.api.ForwardWidgetResult;
import app.api.ErrorHandlerForWidget;
import app.api.ViewMessageUtils;
import app.locale2.LocaleActivity;
import app.callback.WidgetSink;
import dialog.ConfirmDialog;
import app.model3.StatusMessage;
import app.password.create.CreatePasswordScreen;
import app.password.create.CreatePasswordView;
import app.checkout.model.ResetPasswordRequest;
import app.ui.util.TextInputUtils;
import app.image.SnackbarHelper;
import app.image.ProgressStyleWhite;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.login.LoginActivity;
import com.github.razir.progressbutton.e_2;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.Single;

import util.Intrinsics;
import kotlin.text.StringsKt;


import java.util.HashMap;
import java.util.List;

public final class ForgotPasswordCreatePasswordActivity extends LocaleActivity implements CreatePasswordView.CreatePasswordListener, WidgetSink, ConfirmDialog.ConfirmDialogListener {
    /**
     * Lazily created cache of views keyed by resource id, filled by _$_findCachedViewById. A
     * stored null causes findViewById to run again on the next lookup.
     */
    public HashMap _$_findViewCache;

    /**
     * Set in onCreate before any listener is registered. The snackbar and request paths stop with
     * an error if it is still null.
     */
    public CreatePasswordView forgotPasswordCreatePasswordView;

    /**
     * Starts empty and is replaced by the AGRUMENT extra in onCreate. An empty value hides the
     * phone row.
     */
    public String mobileNumber = "";

    /**
     * Sent in the reset request. It stays empty when neither the link nor the extras supply one,
     * and the empty value is sent unchanged.
     */
    public String token = "";

    /**
     * Looks in the cache first and calls findViewById only on a miss, storing the result under the
     * same id.
     */
    public View _$_findCachedViewById(int i10) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i10);
        if (view == null) {
            view = findViewById(i10);
            this._$_findViewCache.put(i10, view);
        }
        return view;
    }

    /**
     * Re-enables the reset button and puts back its normal label, undoing the disabled state set
     * in onResetPassword. Callers here pass false, so only the button is restored. Passing true
     * also opens LoginActivity and finishes this screen.
     */
    public final void resetButtonState(boolean isNavigateToLogin) {
        AppCompatButton btnResetPassword = (AppCompatButton) _$_findCachedViewById(R.id.btnResetPassword);
        Intrinsics.c(btnResetPassword, "btnResetPassword");
        String string = getString(R.string.btn_reset_password);
        Intrinsics.c(string, "getString(R.string.btn_reset_password)");
        Intrinsics.k(btnResetPassword, "button");
        Intrinsics.k(string, "textNormal");
        btnResetPassword.setEnabled(true);
        btnResetPassword.setText(string);
        if (isNavigateToLogin) {
            // The simple name of this class is sent as the AGRUMENT extra. AGRUMENT2 and AGRUMENT3
            // are sent empty.
            String pageComeIn = Reflection.getOrCreateKotlinClass(ForgotPasswordCreatePasswordActivity.class).getSimpleName();
            if (pageComeIn != null) {
                Intrinsics.k(this, "context");
                Intrinsics.k(pageComeIn, "pageComeIn");
                Intrinsics.k("", "deepLinkType");
                Intrinsics.k("", "deepLinkId");
                // With NEW_TASK and CLEAR_TASK, Login
                // starts in a fresh task, so Back cannot return to this screen or the earlier
                // reset steps.
                Intent addFlags = new Intent(this, (Class<?>) LoginActivity.class).putExtra("AGRUMENT", pageComeIn).putExtra("AGRUMENT2", "").putExtra("AGRUMENT3", "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(addFlags);
                // finish() comes after startActivity so this screen is removed as Login opens.
                finish();
                return;
            }
            Intrinsics.o();
            throw null;
        }
    }

    @Override
    public void acceptWidget(StatusMessage statusMessage) {
        boolean isFinishingOrDestroyed;
        // A null statusMessage gives a null status, which leads to the generic error branch below.
        String status = statusMessage != null ? statusMessage.status : null;
        if (status != null) {
            // Boolean.parseBoolean accepts only "true", ignoring case. For example, "True" counts
            // as success, while "1", "ok" or "false" all go to the error snackbar.
            if (Boolean.parseBoolean(status)) {
                Intrinsics.k(this, "context");
                // The dialog is shown only while the activity is alive. A fragment dialog added to
                // an activity that is finishing or destroyed would be attached to a screen being
                // torn down.
                if (!isFinishing() && !isDestroyed()) {
                    isFinishingOrDestroyed = false;
                } else {
                    isFinishingOrDestroyed = true;
                }
                if (!isFinishingOrDestroyed) {
                    String string = getString(R.string.text_create_new_password_success);
                    Intrinsics.c(string, "getString(R.string.text_…ate_new_password_success)");
                    String string2 = getString(R.string.btn_ok);
                    Intrinsics.c(string2, "getString(R.string.btn_ok)");
                    // The last argument, "verifyOtp", is the tag the dialog receives. OK is the
                    // only button label given, and the other texts are empty.
                    ConfirmDialog dialog = ConfirmDialog.newInstance("", string, "", string2, "verifyOtp");
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    Intrinsics.c(supportFragmentManager, "this@ForgotPasswordCreat…ty.supportFragmentManager");
                    dialog.show(supportFragmentManager, Reflection.getOrCreateKotlinClass(ForgotPasswordCreatePasswordActivity.class).getSimpleName());
                }
            } else {
                SnackbarHelper.Companion messageHelper = SnackbarHelper.companion;
                CreatePasswordView createView = this.forgotPasswordCreatePasswordView;
                if (createView != null) {
                    messageHelper.showSnackbar(createView.getView(), statusMessage != null ? statusMessage.message : null);
                } else {
                    Intrinsics.p("forgotPasswordCreatePasswordView");
                    throw null;
                }
            }
            // The button is unlocked in both the success and the failure branch. Moving on after
            // success depends on the dialog's negative click, not on this call.
            resetButtonState(false);
            return;
        }
        // Reached when statusMessage or its status is null.
        SnackbarHelper.Companion messageHelper = SnackbarHelper.companion;
        CreatePasswordView createView = this.forgotPasswordCreatePasswordView;
        if (createView != null) {
            // Falls back to the server-error text when the message is missing. Unlike the branches
            // above, a null view here skips the snackbar instead of failing.
            messageHelper.showSnackbar(createView.getView(), statusMessage != null && statusMessage.message != null ? statusMessage.message : getString(R.string.warning_text_server_error));
        }
        resetButtonState(false);
    }

    @Override
    public void logInfo(String message, String tag) {
        // Its only effect is unlocking the button. The message and tag are not shown to the user.
        Intrinsics.k(message, "message");
        Intrinsics.k(tag, "tag");
        resetButtonState(false);
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.c(layoutInflater, "layoutInflater");
        // The screen object owns the inflated layout. Its root view becomes the content and later
        // serves as the anchor for snackbars.
        CreatePasswordScreen forgotPasswordCreatePasswordScreen = new CreatePasswordScreen(layoutInflater);
        this.forgotPasswordCreatePasswordView = forgotPasswordCreatePasswordScreen;
        setContentView(forgotPasswordCreatePasswordScreen.getView());
        Window window = getWindow();
        Intrinsics.c(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.c(decorView, "window.decorView");
        decorView.setSystemUiVisibility(1024);
        // The support toolbar is shown without a home/up button or a title.
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowHomeEnabled(false);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayShowTitleEnabled(false);
        }
        // A reset link carries the token after "token=".
        try {
            Intent intent = getIntent();
            Intrinsics.c(intent, "intent");
            Uri data = intent.getData();
            // String.valueOf turns a missing Uri into the text "null" rather than throwing. The
            // catch below also swallows any parsing failure, so a bad link leaves token empty.
            if (wh.o_2.F(String.valueOf(data), "forgetpassword", 0, false, 6) > -1) {
                List list = wh.o_2.P(String.valueOf(data), new String[]{"token="}, false, 0, 6);
                // Element 1 is taken only when the split gives more than one piece. Otherwise the
                // token keeps its earlier value.
                if (list.size() > 1) {
                    this.token = (String) list.get(1);
                }
            }
        } catch (Exception unused) {
        }
        // When both extras are read, the AGRUMENT2 value replaces any token parsed from the link.
        // mobileNumber is assigned first, so if reading the second extra throws, the number is
        // kept and the token keeps its earlier value.
        try {
            String stringExtra = getIntent().getStringExtra("AGRUMENT");
            Intrinsics.c(stringExtra, "intent.getStringExtra(Constants.ARGUMENT)");
            this.mobileNumber = stringExtra;
            String stringExtra2 = getIntent().getStringExtra("AGRUMENT2");
            Intrinsics.c(stringExtra2, "intent.getStringExtra(Constants.ARGUMENT2)");
            this.token = stringExtra2;
        } catch (Exception unused2) {
        }
        LinearLayout containerPhoneNumber = (LinearLayout) _$_findCachedViewById(R.id.containerPhoneNumber);
        Intrinsics.c(containerPhoneNumber, "containerPhoneNumber");
        // 8 and 0 are View.GONE and View.VISIBLE. The phone row is shown only when a number
        // arrived. For example, "" hides it and "0812345678" shows it.
        containerPhoneNumber.setVisibility(this.mobileNumber.length() == 0 ? 8 : 0);
        AppCompatTextView tvPhone = (AppCompatTextView) _$_findCachedViewById(R.id.tvPhone);
        Intrinsics.c(tvPhone, "tvPhone");
        tvPhone.setText(this.mobileNumber);
        TextInputEditText textInputEditTextPassword = (TextInputEditText) _$_findCachedViewById(R.id.textInputEditTextPassword);
        Intrinsics.c(textInputEditTextPassword, "textInputEditTextPassword");
        // Both fields mask their characters with a fresh PasswordTransformationMethod.
        textInputEditTextPassword.setTransformationMethod(new PasswordTransformationMethod());
        TextInputEditText textInputEditTextConfirmPassword = (TextInputEditText) _$_findCachedViewById(R.id.textInputEditTextConfirmPassword);
        Intrinsics.c(textInputEditTextConfirmPassword, "textInputEditTextConfirmPassword");
        textInputEditTextConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
        CreatePasswordView createView = this.forgotPasswordCreatePasswordView;
        if (createView != null) {
            // This activity is registered last, so the reset and back callbacks only arrive once
            // the token, number and fields are set up.
            createView.setListener(this);
        } else {
            Intrinsics.p("forgotPasswordCreatePasswordView");
            throw null;
        }
    }

    public void onDialogClosed(String tag) {
        Intrinsics.k(tag, "tag");
        // Also used for the no-network path of onResetPassword, to unlock the button there.
        resetButtonState(false);
    }

    @Override
    public void onNegativeClick(String tag) {
        Intrinsics.k(tag, "tag");
        // Does the same navigation as resetButtonState(true): Login gets this class's simple name
        // and empty extras, in a new task with the old one cleared.
        String pageComeIn = Reflection.getOrCreateKotlinClass(ForgotPasswordCreatePasswordActivity.class).getSimpleName();
        if (pageComeIn != null) {
            Intrinsics.k(this, "context");
            Intrinsics.k(pageComeIn, "pageComeIn");
            Intrinsics.k("", "deepLinkType");
            Intrinsics.k("", "deepLinkId");
            Intent addFlags = new Intent(this, (Class<?>) LoginActivity.class).putExtra("AGRUMENT", pageComeIn).putExtra("AGRUMENT2", "").putExtra("AGRUMENT3", "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(addFlags);
            finish();
            return;
        }
        Intrinsics.o();
        throw null;
    }

    @Override
    public void onPositiveClick(String tag) {
        // Does nothing beyond the argument check. The positive button neither navigates nor
        // unlocks the button.
        Intrinsics.k(tag, "tag");
    }

    @Override
    public void onResetPassword() {
        // Reads the current text of both fields. The checks below run in order and stop at the
        // first failure with its own snackbar.
        String value = TextInputUtils.readText((TextInputEditText) _$_findCachedViewById(R.id.textInputEditTextPassword), "textInputEditTextPassword");
        String value2 = TextInputUtils.readText((TextInputEditText) _$_findCachedViewById(R.id.textInputEditTextConfirmPassword), "textInputEditTextConfirmPassword");
        // Tells the user which field is empty, checking the password before the confirmation.
        if (value.length() <= 0 || value2.length() <= 0) {
            if (value.length() == 0) {
                SnackbarHelper.Companion messageHelper = SnackbarHelper.companion;
                CreatePasswordView createView = this.forgotPasswordCreatePasswordView;
                if (createView != null) {
                    messageHelper.showSnackbar(createView.getView(), getString(R.string.warning_text_password_empty));
                    return;
                } else {
                    Intrinsics.p("forgotPasswordCreatePasswordView");
                    throw null;
                }
            }
            if (value2.length() == 0) {
                SnackbarHelper.Companion messageHelper2 = SnackbarHelper.companion;
                CreatePasswordView createView2 = this.forgotPasswordCreatePasswordView;
                if (createView2 != null) {
                    messageHelper2.showSnackbar(createView2.getView(), getString(R.string.warning_text_confirm_password_empty));
                    return;
                } else {
                    Intrinsics.p("forgotPasswordCreatePasswordView");
                    throw null;
                }
            }
            return;
        }
        // Only the first field is length-checked, because the next check requires the confirmation
        // to match it. For example, "abc1234" (7 characters) is rejected here, while "abc12345"
        // passes on to the match check.
        if (value.length() < 8) {
            SnackbarHelper.Companion messageHelper3 = SnackbarHelper.companion;
            CreatePasswordView createView3 = this.forgotPasswordCreatePasswordView;
            if (createView3 != null) {
                messageHelper3.showSnackbar(createView3.getView(), getString(R.string.warning_text_password_low_digit));
                return;
            } else {
                Intrinsics.p("forgotPasswordCreatePasswordView");
                throw null;
            }
        }
        if (!Intrinsics.b(value, value2)) {
            SnackbarHelper.Companion messageHelper4 = SnackbarHelper.companion;
            CreatePasswordView createView4 = this.forgotPasswordCreatePasswordView;
            if (createView4 != null) {
                messageHelper4.showSnackbar(createView4.getView(), getString(R.string.warning_text_password_not_match));
                return;
            } else {
                Intrinsics.p("forgotPasswordCreatePasswordView");
                throw null;
            }
        }
        // The button shows a loading style and is disabled so repeated taps cannot send duplicate
        // requests. It is unlocked again through resetButtonState.
        AppCompatButton btnResetPassword = (AppCompatButton) _$_findCachedViewById(R.id.btnResetPassword);
        Intrinsics.c(btnResetPassword, "btnResetPassword");
        e_2.a(btnResetPassword, new ProgressStyleWhite(R.string.text_loading));
        btnResetPassword.setEnabled(false);
        ApiConnection apiConnection = new ApiConnection(this, "updateNewPasswordApi");
        CreatePasswordView createView5 = this.forgotPasswordCreatePasswordView;
        if (createView5 != null) {
            View view = createView5.getView();
            // The request carries the stored token and the first field's value.
            ResetPasswordRequest request = new ResetPasswordRequest(this.token, value);
            Intrinsics.k(view, "view");
            // No request is built without a network connection.
            if (apiConnection.isNetworkAvailable()) {
                Single<StatusMessage> call = new ApiServiceFactory(apiConnection.context, "https://api.example/wp-json/store/v2/", false, 0)
                        .createService().updateNewPassword(request);
                // The call is scheduled, then its result is routed to ForwardWidgetResult and its
                // errors to ErrorHandlerForWidget. Both are built with this activity, so the
                // outcome returns to this class's callback methods.
                Single scheduledCall = ResultObservableFactory.create(call, call, le.a_2.a()).observeOn(ze.a_2.a);
                ForwardWidgetResult callback = new ForwardWidgetResult(this);
                ye.a_2.a(scheduledCall, new ErrorHandlerForWidget(apiConnection, view, this), callback);
                return;
            }
            // No connection: show the warning and restore the button.
            SnackbarHelper.Companion messageHelper5 = SnackbarHelper.companion;
            ViewMessageUtils.showStringInView(apiConnection.context, R.string.warning_text_network_connecting_failed,
                    "context.resources.getStr…etwork_connecting_failed)", messageHelper5, view);
            // Unlocks the button right away, since no request is pending.
            onDialogClosed(apiConnection.tag);
        } else {
            Intrinsics.p("forgotPasswordCreatePasswordView");
            throw null;
        }
    }

    @Override
    public void reportFailure(Throwable th) {
        // Unlocks the button after a failure. The throwable is not shown or logged here.
        resetButtonState(false);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Only delegates. Nothing from this screen is saved or restored beyond the platform
        // defaults.
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.k(outState, "outState");
        super.onSaveInstanceState(outState);
    }
}
