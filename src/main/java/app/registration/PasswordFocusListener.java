/*
 * Changes the password field's floating hint as the field gains or loses focus. Each call looks up
 * the input layout and the edit text inside the root view given at construction, so that view must
 * contain both ids.
 */
package app.registration;

import android.view.View;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.widget.AppCompatEditText;

import u.d_2;

public final class PasswordFocusListener
        implements View.OnFocusChangeListener {
    public final View rootView;

    public PasswordFocusListener(View view) {
        rootView = view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextInputLayout textInputLayout;
        String hint;
        // On gaining focus, the hint becomes the base hint, a space and the asterisk string,
        // whatever the field holds.
        if (hasFocus) {
            View view2 = rootView;
            d_2.c(view2, "it");
            textInputLayout = view2.findViewById(R.id.textInputLayoutPassword);
            d_2.c(textInputLayout, "it.textInputLayoutPassword");
            View view3 = view2;
            d_2.c(view2, "it");
            String baseHint = view3.getContext().getString(R.string.hint_edt_password);
            View view4 = view2;
            d_2.c(view2, "it");
            hint = new StringBuilder(String.valueOf(baseHint)).append(" ").append(view4.getContext().getString(R.string.text_symbol_2_asterisk)).toString();
        } else {
            View view5 = rootView;
            d_2.c(view5, "it");
            AppCompatEditText passwordEditText = view5.findViewById(R.id.textInputEditTextPassword);
            d_2.c(passwordEditText, "it.textInputEditTextPassword");
            // On losing focus, a field with text keeps its current hint; only an empty field gets
            // the plain hint back. String.valueOf turns a null text into "null", which counts as
            // non-empty.
            if (!(String.valueOf(passwordEditText.getText()).length() == 0)) {
                return;
            }
            View view6 = rootView;
            d_2.c(view6, "it");
            textInputLayout = view6.findViewById(R.id.textInputLayoutPassword);
            d_2.c(textInputLayout, "it.textInputLayoutPassword");
            View view7 = view6;
            d_2.c(view6, "it");
            hint = view7.getContext().getString(R.string.hint_edt_password);
        }
        textInputLayout.setHint(hint);
    }
}
