/*
 * Builds the login screen from the activity_login layout and turns taps into Listener callbacks.
 * The constructor only inflates the root view; setListener then registers this object as click and
 * checked-change handler and attaches the email and password text watchers, so no input is handled
 * until it runs. onClick tells sources apart by comparing view ids in a fixed order, hides the
 * keyboard for most actions, and checks the two fields before a login request; the watchers clear
 * the errors it sets as the user types. Views are looked up again through mRootView on every event
 * instead of being kept in fields.
 */
package app.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapter.KeyboardUtils;
import app.click.ClickBinder;
import app.ui.creditcard.ServiceLocator;
import u.d_2;

/**
 * Serves both as the LoginView handed to the controller and as the single click and checked-change
 * handler for the layout's buttons, containers and save-user checkbox.
 */
public final class LoginViewImpl implements LoginView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Stores the listener and wires all handlers; it has to run after construction and before user
     * input. Calling it again replaces the click listeners but, because addTextChangedListener
     * appends, adds another pair of text watchers.
     */
    @Override
    public void setListener(LoginView.Listener listener) {
        this.listener = listener;
        View view = mRootView;

        d_2.c(view, "it");
        ((ImageView) view.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((AppCompatButton) view.findViewById(R.id.btnLogin)).setOnClickListener(this);
        ((AppCompatTextView) view.findViewById(R.id.btnForgotPassword)).setOnClickListener(this);
        ((AppCompatTextView) view.findViewById(R.id.btnCallCenter)).setOnClickListener(this);
        ClickBinder.of((FrameLayout) view.findViewById(R.id.btnLoginLine)).bind(this);
        ClickBinder.of((FrameLayout) view.findViewById(R.id.btnLoginFacebook)).bind(this);
        ((AppCompatTextView) view.findViewById(R.id.btnRegister)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.containSaveUser)).setOnClickListener(this);
        ((AppCompatCheckBox) view.findViewById(R.id.checkBoxSaveUser)).setOnCheckedChangeListener(this);
        ((ConstraintLayout) view.findViewById(R.id.containerPage)).setOnClickListener(this);
        ((Toolbar) view.findViewById(R.id.toolbar)).setOnClickListener(this);
        ((TextInputEditText) view.findViewById(R.id.textInputEditTextEmail)).addTextChangedListener(new EmailTextWatcher(view));
        ((TextInputEditText) view.findViewById(R.id.textInputEditTextPassword)).addTextChangedListener(new PasswordTextWatcher(view));
    }

    /**
     * Root of the inflated activity_login layout; every findViewById in this class searches under
     * it, and getView hands it to the caller to attach.
     */
    public View mRootView;
    /**
     * May stay null; each callback site checks it, so events are then dropped after any local work
     * such as hiding the keyboard or toggling the checkbox.
     */
    public Listener listener;

    public LoginViewImpl(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied during inflation; the
        // caller attaches the returned view later.
        mRootView = inflater.inflate(R.layout.activity_login, null);

    }

    @Override
    public View getView() {
        return mRootView;
    }

    // Hides the soft keyboard for the email and password fields.
    public final void hideKeyboard() {
        // Asks for the system input method service by its service name; a null result ends in the
        // throw below instead of reaching the field calls.
        InputMethodManager inputMethodManager = (InputMethodManager) ServiceLocator.getService(mRootView, "mRootView", "input_method");
        if (inputMethodManager == null) {
            d_2.o();
            throw null;
        }
        View view = mRootView;
        d_2.c(view, "mRootView");
        // Both fields are handled because either one may hold focus when an action starts.
        KeyboardUtils.setTextAndHideKeyboard((TextInputEditText) view.findViewById(R.id.textInputEditTextEmail), "mRootView.textInputEditTextEmail", inputMethodManager, 0);
        View view2 = mRootView;
        d_2.c(view2, "mRootView");
        KeyboardUtils.setTextAndHideKeyboard((TextInputEditText) view2.findViewById(R.id.textInputEditTextPassword), "mRootView.textInputEditTextPassword", inputMethodManager, 0);
    }

    /**
     * Forwards a checked-state change to onSaveUserChanged only when the source is
     * checkBoxSaveUser; a null button leaves valueOf null, so nothing fires.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Integer valueOf;
        if (compoundButton != null) {
            valueOf = Integer.valueOf(compoundButton.getId());
        } else {
            valueOf = null;
        }
        d_2.c(mRootView, "mRootView");
        int id = ((AppCompatCheckBox) mRootView.findViewById(R.id.checkBoxSaveUser)).getId();
        if (valueOf != null && valueOf.intValue() == id) {
            LoginView.Listener listener = this.listener;
            if (listener != null) {
                listener.onSaveUserChanged(z);
            }
        }
    }

    /**
     * Matches the clicked view's id against each known control in turn and stops at the first
     * match, so the comparison order decides which branch runs; an unknown id or a null view fails
     * every test and does nothing. Every branch except the save-user row hides the keyboard first.
     */
    @Override
    public void onClick(View view) {
        Integer valueOf;
        if (view != null) {
            valueOf = Integer.valueOf(view.getId());
        } else {
            valueOf = null;
        }
        d_2.c(mRootView, "mRootView");
        ImageView imageView = (ImageView) mRootView.findViewById(R.id.btnBack);
        d_2.c(imageView, "mRootView.btnBack");
        int id = imageView.getId();
        if (valueOf != null && valueOf.intValue() == id) {
            hideKeyboard();
            LoginView.Listener listener = this.listener;
            if (listener != null) {
                listener.onBackClick();
                return;
            }
            return;
        }
        d_2.c(mRootView, "mRootView");
        AppCompatButton appCompatButton = (AppCompatButton) mRootView.findViewById(R.id.btnLogin);
        d_2.c(appCompatButton, "mRootView.btnLogin");
        int id2 = appCompatButton.getId();
        if (valueOf != null && valueOf.intValue() == id2) {
            hideKeyboard();
            d_2.c(mRootView, "mRootView");
            TextInputEditText textInputEditText = (TextInputEditText) mRootView.findViewById(R.id.textInputEditTextEmail);
            d_2.c(textInputEditText, "mRootView.textInputEditTextEmail");
            // String.valueOf turns a null Editable into "null", length 4, so a field whose getText
            // returns null counts as non-empty.
            if (String.valueOf(textInputEditText.getText()).length() > 0) {
                d_2.c(mRootView, "mRootView");
                TextInputLayout textInputLayout2 = (TextInputLayout) mRootView.findViewById(R.id.textInputLayoutEmail);
                d_2.c(textInputLayout2, "mRootView.textInputLayoutEmail");
                textInputLayout2.setErrorEnabled(false);
            } else {
                // Email is empty here; the password length only decides whether the password error
                // is shown as well.
                d_2.c(mRootView, "mRootView");
                TextInputEditText textInputEditText2 = (TextInputEditText) mRootView.findViewById(R.id.textInputEditTextPassword);
                d_2.c(textInputEditText2, "mRootView.textInputEditTextPassword");
                if (String.valueOf(textInputEditText2.getText()).length() > 0) {
                    d_2.c(mRootView, "mRootView");
                    TextInputLayout textInputLayout3 = (TextInputLayout) mRootView.findViewById(R.id.textInputLayoutPassword);
                    d_2.c(textInputLayout3, "mRootView.textInputLayoutPassword");
                    // The password has text, so its error is cleared before the email warning is
                    // set; the return keeps onLoginClick from running.
                    textInputLayout3.setErrorEnabled(false);
                    d_2.c(mRootView, "mRootView");
                    TextInputLayout textInputLayoutEmailOnly = (TextInputLayout) mRootView.findViewById(R.id.textInputLayoutEmail);
                    d_2.c(textInputLayoutEmailOnly, "mRootView.textInputLayoutEmail");
                    textInputLayoutEmailOnly.setError(mRootView.getContext().getString(R.string.warning_text_email_empty));
                    textInputLayoutEmailOnly.setErrorEnabled(true);
                    return;
                } else {
                    // Both fields are empty: both warnings are set and enabled, then the return
                    // skips onLoginClick.
                    d_2.c(mRootView, "mRootView");
                    TextInputLayout textInputLayout4 = (TextInputLayout) mRootView.findViewById(R.id.textInputLayoutEmail);
                    d_2.c(textInputLayout4, "mRootView.textInputLayoutEmail");
                    View view2 = mRootView;
                    d_2.c(view2, "mRootView");
                    textInputLayout4.setError(view2.getContext().getString(R.string.warning_text_email_empty));
                    d_2.c(mRootView, "mRootView");
                    TextInputLayout textInputLayout5 = (TextInputLayout) mRootView.findViewById(R.id.textInputLayoutPassword);
                    d_2.c(textInputLayout5, "mRootView.textInputLayoutPassword");
                    View view3 = mRootView;
                    d_2.c(view3, "mRootView");
                    textInputLayout5.setError(view3.getContext().getString(R.string.warning_text_password_empty));
                    d_2.c(mRootView, "mRootView");
                    TextInputLayout textInputLayout6 = (TextInputLayout) mRootView.findViewById(R.id.textInputLayoutEmail);
                    d_2.c(textInputLayout6, "mRootView.textInputLayoutEmail");
                    textInputLayout6.setErrorEnabled(true);
                    d_2.c(mRootView, "mRootView");
                    TextInputLayout textInputLayout7 = (TextInputLayout) mRootView.findViewById(R.id.textInputLayoutPassword);
                    d_2.c(textInputLayout7, "mRootView.textInputLayoutPassword");
                    textInputLayout7.setErrorEnabled(true);
                    return;
                }
            }
            // Reached only when the email field has text, after its error was cleared above.
            LoginView.Listener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onLoginClick();
                return;
            }
            return;
        }
        d_2.c(mRootView, "mRootView");
        FrameLayout frameLayout = (FrameLayout) mRootView.findViewById(R.id.btnLoginLine);
        d_2.c(frameLayout, "mRootView.btnLoginLine");
        int id3 = frameLayout.getId();
        if (valueOf != null && valueOf.intValue() == id3) {
            hideKeyboard();
            LoginView.Listener listener3 = this.listener;
            if (listener3 != null) {
                listener3.onLineLoginClick();
                return;
            }
            return;
        }
        d_2.c(mRootView, "mRootView");
        FrameLayout frameLayout2 = (FrameLayout) mRootView.findViewById(R.id.btnLoginFacebook);
        d_2.c(frameLayout2, "mRootView.btnLoginFacebook");
        int id4 = frameLayout2.getId();
        if (valueOf != null && valueOf.intValue() == id4) {
            hideKeyboard();
            LoginView.Listener listener4 = this.listener;
            if (listener4 != null) {
                listener4.onFacebookLoginClick();
                return;
            }
            return;
        }
        d_2.c(mRootView, "mRootView");
        AppCompatTextView appCompatTextView = (AppCompatTextView) mRootView.findViewById(R.id.btnForgotPassword);
        d_2.c(appCompatTextView, "mRootView.btnForgotPassword");
        int id5 = appCompatTextView.getId();
        if (valueOf != null && valueOf.intValue() == id5) {
            hideKeyboard();
            LoginView.Listener listener5 = this.listener;
            if (listener5 != null) {
                listener5.onForgotPasswordClick();
                return;
            }
            return;
        }
        d_2.c(mRootView, "mRootView");
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) mRootView.findViewById(R.id.btnRegister);
        d_2.c(appCompatTextView2, "mRootView.btnRegister");
        int id6 = appCompatTextView2.getId();
        if (valueOf != null && valueOf.intValue() == id6) {
            hideKeyboard();
            LoginView.Listener listener6 = this.listener;
            if (listener6 != null) {
                listener6.onRegisterClick();
                return;
            }
            return;
        }
        d_2.c(mRootView, "mRootView");
        LinearLayout linearLayout = (LinearLayout) mRootView.findViewById(R.id.containSaveUser);
        d_2.c(linearLayout, "mRootView.containSaveUser");
        int id7 = linearLayout.getId();
        // The save-user row toggles the checkbox itself, so a tap anywhere in the row acts like a
        // tap on the box; the keyboard is left as it is.
        if (valueOf != null && valueOf.intValue() == id7) {
            d_2.c(mRootView, "mRootView");
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) mRootView.findViewById(R.id.checkBoxSaveUser);
            d_2.c(appCompatCheckBox, "mRootView.checkBoxSaveUser");
            d_2.c(mRootView, "mRootView");
            AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) mRootView.findViewById(R.id.checkBoxSaveUser);
            d_2.c(appCompatCheckBox2, "mRootView.checkBoxSaveUser");
            // Setting the opposite of isChecked flips the state; because a state change notifies
            // the checked-change listener, onCheckedChanged also forwards the new value, so
            // onSaveUserChanged receives it twice per row tap.
            appCompatCheckBox.setChecked(!appCompatCheckBox2.isChecked());
            LoginView.Listener listener7 = this.listener;
            if (listener7 != null) {
                d_2.c(mRootView, "mRootView");
                AppCompatCheckBox appCompatCheckBox3 = (AppCompatCheckBox) mRootView.findViewById(R.id.checkBoxSaveUser);
                d_2.c(appCompatCheckBox3, "mRootView.checkBoxSaveUser");
                // The checkbox is read again after the toggle, so the value passed is the new
                // state, e.g. false becomes true.
                listener7.onSaveUserChanged(appCompatCheckBox3.isChecked());
                return;
            }
            return;
        }
        d_2.c(mRootView, "mRootView");
        ConstraintLayout constraintLayout = (ConstraintLayout) mRootView.findViewById(R.id.containerPage);
        d_2.c(constraintLayout, "mRootView.containerPage");
        int id8 = constraintLayout.getId();
        // Taps on the page background or the toolbar only dismiss the keyboard; no listener
        // callback is made.
        if (valueOf != null && valueOf.intValue() == id8) {
            hideKeyboard();
            return;
        }
        d_2.c(mRootView, "mRootView");
        Toolbar toolbar = (Toolbar) mRootView.findViewById(R.id.toolbar);
        d_2.c(toolbar, "mRootView.toolbar");
        int id9 = toolbar.getId();
        if (valueOf != null && valueOf.intValue() == id9) {
            hideKeyboard();
            return;
        }
        d_2.c(mRootView, "mRootView");
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) mRootView.findViewById(R.id.btnCallCenter);
        d_2.c(appCompatTextView3, "mRootView.btnCallCenter");
        int id10 = appCompatTextView3.getId();
        // Last test in the chain; an id matching none of the branches ends here with no effect.
        if (valueOf != null && valueOf.intValue() == id10) {
            hideKeyboard();
            LoginView.Listener listener8 = this.listener;
            if (listener8 != null) {
                listener8.onCallCenterClick();
            }
        }
    }
}
