/*
 * Builds the second step of email registration and routes its taps and password field events.
 * setListener stores the listener. It then registers this object for clicks on the back and next
 * buttons, both social login buttons, the condition checkbox and text, the page container and the
 * toolbar. It also attaches the focus listeners and text watchers that mark the two password
 * hints. onClick matches the clicked id against each control in turn, hides the keyboard and,
 * where a listener method applies, forwards the tap; the container and the toolbar only dismiss
 * the keyboard.
 */
package app.registration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.KeyboardUtils;
import app.ui.creditcard.ServiceLocator;

import u.d_2;

public final class RegisterStep2ViewImpl
        implements RegisterStep2View, View.OnClickListener {
    public RegisterStep2View.RegisterStep2Listener listener;
    /**
     * Root of the inflated layout; every lookup, helper and attached listener works within it.
     */
    public View rootView;

    public RegisterStep2ViewImpl(LayoutInflater layoutInflater) {
        // Inflated with a null parent, so the layout root's XML layout parameters are not applied
        // here.
        View inflate = layoutInflater.inflate(R.layout.activity_register_with_email_step2, null);
        this.rootView = inflate;
    }

    @Override
    public View getView() {
        return this.rootView;
    }

    @Override
    public void setListener(RegisterStep2View.RegisterStep2Listener registerStep2Listener) {
        // The listener is stored before any handler is registered, so the first tap already finds
        // it. Each password field gets its own focus listener and text watcher built on this same
        // root view, which they search by id for the matching input layout.
        listener = registerStep2Listener;
        View view = this.rootView;
        d_2.c(view, "it");
        ((ImageView) view.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((AppCompatButton) view.findViewById(R.id.btnNext)).setOnClickListener(this);
        ((FrameLayout) view.findViewById(R.id.btnLoginFacebook)).setOnClickListener(this);
        ((FrameLayout) view.findViewById(R.id.btnLoginLine)).setOnClickListener(this);
        ((AppCompatCheckBox) view.findViewById(R.id.checkBoxCondition)).setOnClickListener(this);
        ((AppCompatTextView) view.findViewById(R.id.tvCondition)).setOnClickListener(this);
        ((ConstraintLayout) view.findViewById(R.id.containerPage)).setOnClickListener(this);
        ((Toolbar) view.findViewById(R.id.toolbar)).setOnClickListener(this);
        ((TextInputEditText) view.findViewById(R.id.textInputEditTextPassword)).setOnFocusChangeListener(new PasswordFocusListener(view));
        ((TextInputEditText) view.findViewById(R.id.textInputEditTextConfirmPassword)).setOnFocusChangeListener(new ConfirmPasswordFocusListener(view));
        ((TextInputEditText) view.findViewById(R.id.textInputEditTextPassword)).addTextChangedListener(new PasswordTextWatcher(view));
        ((TextInputEditText) view.findViewById(R.id.textInputEditTextConfirmPassword)).addTextChangedListener(new ConfirmPasswordTextWatcher(view));
    }

    /**
     * Runs before every click outcome in onClick. It fetches the input method service for the root
     * view, then hands each password field, with the manager, to
     * KeyboardUtils.setTextAndHideKeyboard: the confirm field first, then the password field.
     */
    public final void hideKeyboard() {
        View view = this.rootView;
        // "input_method" is the platform's name for the input method service, which is why the
        // result is cast to InputMethodManager.
        Object inputMethodManager = (InputMethodManager) ServiceLocator.getService(view, "mRootView", "input_method");

        // Execution never continues past this branch: if d_2.o() returns, throw null raises a
        // NullPointerException, so neither field is handled.
        if (inputMethodManager == null) {
            d_2.o();
            throw null;
        }
        KeyboardUtils.setTextAndHideKeyboard((TextInputEditText) view.findViewById(R.id.textInputEditTextConfirmPassword),
                "mRootView.textInputE" +
                        "ditTextConfirmPassword",
                (InputMethodManager) inputMethodManager, 0);
        KeyboardUtils.setTextAndHideKeyboard((TextInputEditText) view.findViewById(R.id.textInputEditTextPassword),
                "mRootView.textInputEditTextPassword",
                (InputMethodManager) inputMethodManager, 0);
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which no branch below matches, so such a call does nothing.
        Integer clickView = view != null ? view.getId() : null;
        View view2 = this.rootView;
        d_2.c(view2, "mRootView");
        ImageView imageView = view2.findViewById(R.id.btnBack);
        d_2.c(imageView, "mRootView.btnBack");
        int imageBack = imageView.getId();
        // Ids are tried in a fixed order: back, next, Facebook, LINE, checkbox, condition text,
        // container, toolbar. The first match handles the tap and returns.
        if (clickView != null && clickView.intValue() == imageBack) {
            // The keyboard is hidden before the listener check, so it is dismissed even when no
            // listener is set.
            hideKeyboard();
            RegisterStep2View.RegisterStep2Listener registerStep2Listener = this.listener;
            if (registerStep2Listener != null) {
                registerStep2Listener.onBackClick();
                return;
            }
            return;
        }
        View view3 = this.rootView;
        d_2.c(view3, "mRootView");
        Button appCompatButton = view3.findViewById(R.id.btnNext);
        d_2.c(appCompatButton, "mRootView.btnNext");
        int buttonNext = appCompatButton.getId();
        // Next and the social logins are only reported to the listener; this class never reads the
        // password fields' values.
        if (clickView != null && clickView.intValue() == buttonNext) {
            hideKeyboard();
            RegisterStep2View.RegisterStep2Listener registerStep2Listener2 = this.listener;
            if (registerStep2Listener2 != null) {
                registerStep2Listener2.onNextClick();
                return;
            }
            return;
        }
        View view4 = this.rootView;
        d_2.c(view4, "mRootView");
        FrameLayout frameLayout = view4.findViewById(R.id.btnLoginFacebook);
        d_2.c(frameLayout, "mRootView.btnLoginFacebook");
        int facebookButton = frameLayout.getId();
        if (clickView != null && clickView.intValue() == facebookButton) {
            hideKeyboard();
            RegisterStep2View.RegisterStep2Listener registerStep2Listener3 = this.listener;
            if (registerStep2Listener3 != null) {
                registerStep2Listener3.onFacebookLoginClick();
                return;
            }
            return;
        }
        View view5 = this.rootView;
        d_2.c(view5, "mRootView");
        FrameLayout frameLayout2 = view5.findViewById(R.id.btnLoginLine);
        d_2.c(frameLayout2, "mRootView.btnLoginLine");
        int buttonLogin = frameLayout2.getId();
        if (clickView != null && clickView.intValue() == buttonLogin) {
            hideKeyboard();
            RegisterStep2View.RegisterStep2Listener registerStep2Listener4 = this.listener;
            if (registerStep2Listener4 != null) {
                registerStep2Listener4.onLineLoginClick();
                return;
            }
            return;
        }
        View view6 = this.rootView;
        d_2.c(view6, "mRootView");
        AppCompatCheckBox appCompatCheckBox = view6.findViewById(R.id.checkBoxCondition);
        d_2.c(appCompatCheckBox, "mRootView.checkBoxCondition");
        int checkBoxCondition = appCompatCheckBox.getId();
        // The checkbox still toggles through its own click handling; this branch only hides the
        // keyboard and reports the tap.
        if (clickView != null && clickView.intValue() == checkBoxCondition) {
            hideKeyboard();
            RegisterStep2View.RegisterStep2Listener registerStep2Listener5 = this.listener;
            if (registerStep2Listener5 != null) {
                registerStep2Listener5.onConditionCheckClick();
                return;
            }
            return;
        }
        View view7 = this.rootView;
        d_2.c(view7, "mRootView");
        AppCompatTextView textView = view7.findViewById(R.id.tvCondition);
        d_2.c(textView, "mRootView.tvCondition");
        int tvCondition = textView.getId();
        if (clickView != null && clickView.intValue() == tvCondition) {
            hideKeyboard();
            RegisterStep2View.RegisterStep2Listener registerStep2Listener6 = this.listener;
            if (registerStep2Listener6 != null) {
                registerStep2Listener6.onConditionTextClick();
                return;
            }
            return;
        }
        View view8 = this.rootView;
        d_2.c(view8, "mRootView");
        ConstraintLayout constraintLayout = view8.findViewById(R.id.containerPage);
        d_2.c(constraintLayout, "mRootView.containerPage");
        int containerPage = constraintLayout.getId();
        // Taps on empty page space or on the toolbar only dismiss the keyboard; the listener has
        // no method for them.
        if (clickView != null && clickView.intValue() == containerPage) {
            hideKeyboard();
            return;
        }
        View view9 = this.rootView;
        d_2.c(view9, "mRootView");
        Toolbar toolbar = view9.findViewById(R.id.toolbar);
        d_2.c(toolbar, "mRootView.toolbar");
        int toolBar = toolbar.getId();
        // This is the last check; an id that matches none of the controls is ignored.
        if (clickView != null && clickView.intValue() == toolBar) {
            hideKeyboard();
        }
    }
}
