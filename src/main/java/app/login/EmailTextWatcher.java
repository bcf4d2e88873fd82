/*
 * Clears the email error once the field holds text: afterTextChanged finds textInputLayoutEmail
 * under the root view given at construction and disables its error. LoginViewImpl.setListener
 * attaches one to the email field, so a warning set by a failed login tap disappears on the next
 * keystroke.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputLayout;

import u.d_2;

public final class EmailTextWatcher implements TextWatcher {
    public final View view;

    public EmailTextWatcher(View view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable text) {
        Integer valueOf;
        if (text != null) {
            valueOf = Integer.valueOf(text.length());
        } else {
            valueOf = null;
        }
        if (valueOf == null) {
            d_2.o();
            throw null;
        } else if (valueOf.intValue() > 0) {
            View view = this.view;
            d_2.c(view, "it");
            TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.textInputLayoutEmail);
            d_2.c(textInputLayout, "it.textInputLayoutEmail");
            textInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }
}
