/*
 * Inflates the change-password screen and handles taps on its back button, change-password button,
 * page container and toolbar, which setListener registers with this object. Each of those four
 * taps first runs hideKeyboard. Back and change-password then forward to the listener's
 * onBackClick or onChangePasswordClick, while taps on the container or the toolbar only dismiss
 * input. hideKeyboard fetches the input-method service for the root view and passes it, along with
 * each of the three password fields, to KeyboardUtils.setTextAndHideKeyboard.
 */
package app.password.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.KeyboardUtils;
import app.ui.creditcard.ServiceLocator;

import u.d_2;

public final class ChangePasswordPage implements ChangePasswordView, View.OnClickListener {
    public View rootView;
    public ChangePasswordListener listener;

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public void setListener(ChangePasswordListener listener) {
        final View it = this.rootView;
        this.listener = listener;


        ((ImageView) it.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((AppCompatButton) it.findViewById(R.id.btnChangePassword)).setOnClickListener(this);
        ((ConstraintLayout) it.findViewById(R.id.containerPage)).setOnClickListener(this);
        ((Toolbar) it.findViewById(R.id.toolbar)).setOnClickListener(this);

    }

    public ChangePasswordPage(LayoutInflater inflater) {
        // Inflated without a parent, so a caller must add getRootView() to its screen.
        this.rootView = (View) inflater.inflate(R.layout.activity_change_passowrd, (ViewGroup) null);
    }

    public final void hideKeyboard() {
        // input_method is the name under which Android registers the InputMethodManager service.
        Object service = ServiceLocator.getService(this.rootView, "mRootView", "input_method");
        // If there is no service there is no manager, and throw null raises a
        // NullPointerException, so the fields below are never handled without one.
        if (service == null) {
            d_2.o();
            throw null;
        } else {
            InputMethodManager imm = (InputMethodManager) service;
            final View view = this.rootView;


            TextInputEditText textInputEditTextOldPassword = (TextInputEditText) view.findViewById(R.id.textInputEditTextOldPassword);
            // The old, new and confirm fields are handled in that order, each with the same
            // manager and 0 as the last argument.
            KeyboardUtils.setTextAndHideKeyboard(textInputEditTextOldPassword, "mRootView.textInputEditTextOldPassword", imm, 0);
            TextInputEditText textInputEditTextPassword = (TextInputEditText) view.findViewById(R.id.textInputEditTextPassword);
            KeyboardUtils.setTextAndHideKeyboard(textInputEditTextPassword, "mRootView.textInputEditTextPassword", imm, 0);
            TextInputEditText textInputEditTextConfirmPassword = (TextInputEditText) view.findViewById(R.id.textInputEditTextConfirmPassword);
            KeyboardUtils.setTextAndHideKeyboard(textInputEditTextConfirmPassword, "mRootView.textInputEditTextConfirmPassword", imm, 0);
        }
    }

    @Override
    public void onClick(View view) {
        final View it = this.rootView;
        // A null view gives a null id, which matches no branch, so the method returns without
        // hiding the keyboard.
        Integer clickedId = view != null ? view.getId() : null;


        // Ids are compared in a fixed order: back, change-password, container, toolbar. The first
        // match wins.
        ImageView btnBack = (ImageView) it.findViewById(R.id.btnBack);
        d_2.c(btnBack, "it.btnBack");
        int btnBackId = btnBack.getId();
        if (clickedId == null || clickedId != btnBackId) {
            Button btnChangePassword = (AppCompatButton) it.findViewById(R.id.btnChangePassword);
            d_2.c(btnChangePassword, "it.btnChangePassword");
            int btnChangePasswordId = btnChangePassword.getId();
            if (clickedId == null || clickedId != btnChangePasswordId) {
                ViewGroup containerPage = (ConstraintLayout) it.findViewById(R.id.containerPage);
                d_2.c(containerPage, "it.containerPage");
                int containerPageId = containerPage.getId();

                if (clickedId == null || clickedId != containerPageId) {

                    ViewGroup toolbar = (Toolbar) it.findViewById(R.id.toolbar);
                    d_2.c(toolbar, "it.toolbar");
                    int toolbarId = toolbar.getId();
                    if (clickedId != null) {
                        if (clickedId == toolbarId) {
                            hideKeyboard();
                            return;
                        }

                        // Any other id leaves both the keyboard and the listener untouched.
                        return;
                    }

                    return;
                }

                hideKeyboard();
            } else {
                // The keyboard is hidden before the listener runs, so the callback comes after the
                // fields have been passed to the helper.
                hideKeyboard();
                ChangePasswordListener listener = this.listener;
                if (listener != null) {
                    listener.onChangePasswordClick();
                }
            }
        } else {
            hideKeyboard();
            ChangePasswordListener listener = this.listener;
            if (listener != null) {
                listener.onBackClick();
            }
        }

    }
}
