/*
 * Runs the email and password step of registration: it validates the form, asks the server whether
 * the email exists, and passes the registration data on to RegisterStep1Activity. onCreate reads a
 * RegisterData and a token from the intent, and for "line" or "facebook" login types it hides the
 * password fields. onNextClick validates the form and, on success, disables the Next button and
 * calls checkEmailExists. The result arrives through the OptionSink and VolumeSink callbacks.
 * acceptOption opens the next step, and every error callback restores the button so the user can
 * retry.
 */
package com.priravio.cpfreshmart.controller.register.step2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.register.step1.RegisterStep1Activity;
import com.github.razir.progressbutton.e_2;
import com.google.android.material.textfield.TextInputEditText;

import app.api.ApiConnection;

import app.callback.OptionSink;
import app.callback.VolumeSink;

import app.checkout.model.CheckExistsEmailRequestModel;

import app.image.ProgressStyleWhite;
import app.image.SnackbarHelper;

import app.locale2.LocaleActivity;

import app.model3.CheckExistsEmailResponse;
import app.model3.PrivacyPolicyResponse;

import app.registration.RegisterStep2View;
import app.registration.RegisterStep2ViewImpl;
import data.RegisterData;

import app.ui.util.TextInputUtils;

import util.Intrinsics;

import java.util.HashMap;
import java.util.Objects;

public final class RegisterStep2Activity extends LocaleActivity implements RegisterStep2View.RegisterStep2Listener, OptionSink, VolumeSink {

    /**
     * Default registration data, used until onCreate replaces it with the parcelable passed under
     * "AGRUMENT". It stays in use if that extra cannot be read.
     */
    public RegisterData dataModel = new RegisterData(null, null, null, null, null, null, null, null, null, null, null, null, 4095);

    /**
     * Token passed in under "AGRUMENT2" and forwarded unchanged to RegisterStep1Activity. It stays
     * "" if the extra is missing.
     */
    public String token = "";

    /**
     * Set in onCreate. Every later use checks it for null and throws if it is null.
     */
    public RegisterStep2View registerStep2View;

    /**
     * Lazily built cache from view id to view, used by _$_findCachedViewById.
     */
    public HashMap viewCache;

    // <editor-fold defaultstate="collapsed" desc="Lifecycle">

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.c(layoutInflater, "layoutInflater");
        registerStep2View = new RegisterStep2ViewImpl(layoutInflater);
        setContentView(registerStep2View.getView());
        Window window = getWindow();
        Intrinsics.c(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.c(decorView, "window.decorView");
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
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
        EditText textInputEditTextPassword = (TextInputEditText) _$_findCachedViewById(R.id.textInputEditTextPassword);
        Intrinsics.c(textInputEditTextPassword, "textInputEditTextPassword");
        // Both password fields mask their input. The transformation is set in code, so it applies
        // whatever the layout declares.
        textInputEditTextPassword.setTransformationMethod(new PasswordTransformationMethod());
        EditText textInputEditTextConfirmPassword = (TextInputEditText) _$_findCachedViewById(R.id.textInputEditTextConfirmPassword);
        Intrinsics.c(textInputEditTextConfirmPassword, "textInputEditTextConfirmPassword");
        textInputEditTextConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
        TextView textView = (AppCompatTextView) _$_findCachedViewById(R.id.tvCondition);
        Intrinsics.c(textView, "tvCondition");
        String string = getString(R.string.register_step1_condition);
        Intrinsics.c(string, "getString(R.string.register_step1_condition)");
        Intrinsics.k(textView, "textView");
        Intrinsics.k(string, "content");
        // The whole condition text is underlined, from index 0 to its full length, with no span
        // flags.
        SpannableString spannableString = new SpannableString(string);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        int start = 0;
        int end = spannableString.length();
        int flags = 0;
        spannableString.setSpan(underlineSpan, start, end, flags);
        textView.setText(spannableString);
        // Any exception while reading or casting the extra is swallowed, so a missing or
        // wrong-typed extra leaves dataModel at its default rather than crashing the screen.
        try {
            Intent intent = getIntent();
            String input = "AGRUMENT";
            Parcelable parcelableExtra = intent.getParcelableExtra(input);
            Intrinsics.c(parcelableExtra, "intent.getParcelableExtra(Constants.ARGUMENT)");
            dataModel = (RegisterData) parcelableExtra;
        } catch ( Exception ex) {
        }
        // Same pattern for the token: on failure token keeps its "" default.
        try {
            Intent intent = getIntent();
            String input = "AGRUMENT2";
            String stringExtra = intent.getStringExtra(input);
            Intrinsics.c(stringExtra, "intent.getStringExtra(Constants.ARGUMENT2)");
            token = stringExtra;
        } catch (Exception ex) {
        }
        RegisterData registerData = dataModel;
        if (registerData != null) {
            String text;
            text = registerData.loginType;
            // Social sign-ups have no password of their own here, so the password block is hidden
            // for "line" and "facebook". Every other loginType shows it.
            if (Intrinsics.b(text, "line") || Intrinsics.b(text, "facebook")) {
                LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.containerPassword);
                Intrinsics.c(linearLayout, "containerPassword");
                int visibility = View.GONE;
                linearLayout.setVisibility(visibility);
            } else {
                LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.containerPassword);
                Intrinsics.c(linearLayout, "containerPassword");
                int visibility = View.VISIBLE;
                linearLayout.setVisibility(visibility);
            }
        }
        RegisterStep2View register = registerStep2View;
        if (register == null) {
            Intrinsics.p("registerStep2View");
            throw null;
        }
        // Registered last, so button callbacks only arrive after dataModel and token have been
        // loaded.
        register.setListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        Intrinsics.k(state, "outState");
        // Nothing extra is saved: dataModel and token are read again from the intent each time
        // onCreate runs.
        super.onSaveInstanceState(state);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="RegisterStep2Listener">

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onNextClick() {
        // All three fields are read before branching, even though the social branch uses only the
        // email.
        String email;
        email = TextInputUtils.readText(
                (TextInputEditText) _$_findCachedViewById(R.id.textInputEditTextEmail),
                "textInputEditTextEmail");
        String password;
        password = TextInputUtils.readText(
                (TextInputEditText) _$_findCachedViewById(R.id.textInputEditTextPassword),
                "textInputEditTextPassword");
        String confirmPassword;
        confirmPassword = TextInputUtils.readText(
                (TextInputEditText) _$_findCachedViewById(R.id.textInputEditTextConfirmPassword),
                "textInputEditTextConfirmPassword");
        RegisterData registerData = dataModel;

        // Stays "" when dataModel is null, which sends control to the email/password branch.
        String loginType = "";

        if (registerData != null) {
            loginType = registerData.loginType;
        }

        // For social logins only the email is stored and checked. No emptiness or length
        // validation happens in this branch.
        if (Intrinsics.b(loginType, "line") || Intrinsics.b(loginType, "facebook")) {
            registerData.setEmail(email);
            AppCompatButton socialNextButton = (AppCompatButton) _$_findCachedViewById(R.id.btnNext);
            Intrinsics.c(socialNextButton, "btnNext");
            e_2.a(socialNextButton, new ProgressStyleWhite(R.string.text_checking));
            socialNextButton.setEnabled(false);
            checkEmailExists(email);
        } else {
            // The nested filled flags require email, password and confirmation to be non-empty in
            // that order. If any is empty, control falls through to the message block below the
            // nesting.
            int length = email.length();
            int filled;
            if (length > 0) {
                filled = 1;
            } else {
                filled = 0;
            }
            String message;
            if (filled != 0) {
                length = password.length();
                if (length > 0) {
                    filled = 1;
                } else {
                    filled = 0;
                }

                if (filled != 0) {
                    length = confirmPassword.length();
                    if (length > 0) {
                        filled = 1;
                    } else {
                        filled = 0;
                    }
                    if (filled != 0) {
                        // Both entries must be at least 8 characters before equality is tested.
                        // For example "abc12345" (8) with "abc1234" (7) fails here and shows the
                        // low-digit warning, even though the strings also differ.
                        if ((password.length() >= 8) && (confirmPassword.length() >= 8)) {
                            if (Intrinsics.b(password, confirmPassword)) {
                                // Only on an exact match are the email and password stored. The
                                // other profile fields are then reset to "" before the email
                                // check.
                                registerData.setEmail(email);
                                RegisterData model = dataModel;
                                Objects.requireNonNull(model);
                                model.password = password;
                                dataModel.setFirstName("");
                                dataModel.setLastName("");
                                dataModel.setMemberCode("");
                                dataModel.setPhone("");
                                RegisterData model1 = dataModel;
                                Objects.requireNonNull(model1);
                                model1.referralCode = "";
                                RegisterData model2 = dataModel;
                                Objects.requireNonNull(model2);
                                model2.couponCode = "";
                                // The button is disabled while the request is pending, so repeated
                                // taps cannot send duplicate checks. resetNextButton re-enables it
                                // when any callback arrives.
                                AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(R.id.btnNext);
                                Intrinsics.c(appCompatButton, "btnNext");
                                e_2.a(appCompatButton, new ProgressStyleWhite(R.string.text_checking));
                                appCompatButton.setEnabled(false);
                                checkEmailExists(email);
                                // Returning here skips the password error messages that follow.
                                return;
                            }
                            RegisterStep2View step2View = this.registerStep2View;
                            if (step2View != null) {
                                View view = step2View.getView();
                                message = getString(R.string.warning_text_password_not_match);
                                Intrinsics.c(message, "getString(R.string.warni…_text_password_not_match)");
                                SnackbarHelper.Companion.showSnackbar(view, message);
                            } else {
                                Intrinsics.p("registerStep2View");
                                throw null;
                            }
                        } else {
                            RegisterStep2View step2View = this.registerStep2View;
                            if (step2View != null) {
                                View view = step2View.getView();
                                message = getString(R.string.warning_text_password_low_digit);
                                Intrinsics.c(message, "getString(R.string.warni…_text_password_low_digit)");
                                SnackbarHelper.Companion.showSnackbar(view, message);
                            } else {
                                Intrinsics.p("registerStep2View");
                                throw null;
                            }
                        }
                        // A length or match error has already been shown, so the empty-field
                        // messages below must not run.
                        return;
                    }
                }
            }

            // Control reaches this point only when at least one field is empty. Messages take
            // precedence in the order email, then password, then confirmation, so only the first
            // empty field is reported.
            if (!(email.length() == 0)) {
                boolean isEmpty = password.length() == 0;
                if (isEmpty) {
                    RegisterStep2View step2View = this.registerStep2View;
                    if (step2View != null) {
                        View view = step2View.getView();
                        message = getString(R.string.warning_text_password_empty);
                        Intrinsics.c(message, "getString(R.string.warning_text_password_empty)");
                        SnackbarHelper.Companion.showSnackbar(view, message);
                    } else {
                        Intrinsics.p("registerStep2View");
                        throw null;
                    }
                } else {
                    isEmpty = confirmPassword.length() == 0;
                    if (isEmpty) {
                        RegisterStep2View step2View = this.registerStep2View;
                        if (step2View != null) {
                            View view = step2View.getView();
                            message = getString(R.string.warning_text_confirm_password_empty);
                            Intrinsics.c(message, "getString(R.string.warni…t_confirm_password_empty)");
                            SnackbarHelper.Companion.showSnackbar(view, message);
                        } else {
                            Intrinsics.p("registerStep2View");
                            throw null;
                        }
                    }
                }
            } else {
                RegisterStep2View step2View = this.registerStep2View;
                if (step2View != null) {
                    View view = step2View.getView();
                    message = this.getString(R.string.warning_text_email_empty);
                    Intrinsics.c(message, "getString(R.string.warning_text_email_empty)");
                    SnackbarHelper.Companion.showSnackbar(view, message);
                } else {
                    Intrinsics.p("registerStep2View");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onLineLoginClick() {
    }

    @Override
    public void onFacebookLoginClick() {
    }

    // </editor-fold>

    @Override
    public void acceptOption(CheckExistsEmailResponse response, String tag) {
        Intrinsics.k(tag, "tag");
        // The button is restored before navigating, so it is usable again if the user comes back
        // to this screen.
        resetNextButton();
        // The response argument is not read here: any successful callback moves on to
        // RegisterStep1Activity with the current dataModel and token.
        RegisterData registerData = dataModel;
        String registerToken = token;
        Intrinsics.k(this, "mContext");
        Intrinsics.k(registerData, "dataModel");
        Intrinsics.k(registerToken, "token");
        String empty = "";
        Intrinsics.k(empty, "deepLinkType");
        Intrinsics.k(empty, "deepLinkId");
        Intrinsics.k(this, "context");
        Intrinsics.k(registerData, "dataModel");
        Intrinsics.k(registerToken, "token");
        Intrinsics.k(empty, "deepLinkType");
        Intrinsics.k(empty, "deepLinkId");
        Intent intent = new Intent(this, RegisterStep1Activity.class);
        intent.putExtra("AGRUMENT", registerData);
        intent.putExtra("AGRUMENT2", registerToken);
        // The deep-link type and id are both sent as empty strings under "AGRUMENT4" and
        // "AGRUMENT5".
        intent.putExtra("AGRUMENT4", empty);
        intent.putExtra("AGRUMENT5", empty);
        this.startActivity(intent);
    }

    /**
     * logInfo, reportError and reportWarning all just restore the Next button, so a failed or
     * rejected check leaves the form editable for another try.
     */
    @Override
    public void logInfo(String message, String tag) {
        Intrinsics.k(message, "message");
        Intrinsics.k(tag, "tag");
        resetNextButton();
    }

    @Override
    public void reportError(Throwable throwable, String tag) {
        Intrinsics.k(tag, "tag");
        resetNextButton();
    }

    @Override
    public void reportWarning(String tag) {
        Intrinsics.k(tag, "tag");
        resetNextButton();
    }

    @Override
    public void acceptVolume(PrivacyPolicyResponse privacyPolicy, String tag) {
        Intrinsics.k(tag, "tag");
        // A null privacy policy ends in a thrown exception: throw null raises NullPointerException
        // if the preceding call returns.
        if (privacyPolicy == null) {
            Intrinsics.o();
            throw null;
        }
        // Both content and title must be non-null, otherwise NullPointerException is thrown.
        // Nothing else is done with the response.
        Objects.requireNonNull(privacyPolicy.content);
        Objects.requireNonNull(privacyPolicy.title);
    }

    @Override
    public void onConditionTextClick() {
    }

    @Override
    public void onConditionCheckClick() {
    }

    /**
     * Undoes the checking state set before each request: it enables btnNext and puts back the
     * plain btn_next label.
     */
    public final void resetNextButton() {
        AppCompatButton button = (AppCompatButton) _$_findCachedViewById(R.id.btnNext);
        Intrinsics.c(button, "btnNext");
        String textNormal = getString(R.string.btn_next);
        Intrinsics.c(textNormal, "getString(R.string.btn_next)");
        Intrinsics.k(button, "button");
        Intrinsics.k(textNormal, "textNormal");
        boolean enabled = true;
        button.setEnabled(enabled);
        button.setText((CharSequence) textNormal);
    }

    /**
     * Sends the existence check for email under the tag "checkExistsEmailApi". The response comes
     * back to this activity, passed as the callback argument, through acceptOption or one of the
     * error methods.
     */
    public final void checkEmailExists(String email) {
        ApiConnection apiConnection = new ApiConnection(this, "checkExistsEmailApi");
        RegisterStep2View step2View = registerStep2View;
        if (step2View != null) {
            View view = step2View.getView();
            RegisterStep2Activity activity = this;
            CheckExistsEmailRequestModel requestModel = new CheckExistsEmailRequestModel(email);
            // The screen's root view is passed along with the request.
            apiConnection.checkExistsEmail(view, activity, requestModel);
        } else {
            Intrinsics.p("registerStep2View");
            throw null;
        }
    }

    /**
     * Returns the cached view for id, calling findViewById only on a miss. A null result is cached
     * as null, so a missing view is looked up again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
