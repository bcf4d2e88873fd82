/*
 * Keeps the password hint in step with the field's text. Non-empty text shows the base hint, a
 * space and the asterisk string; empty text shows the plain hint. Only afterTextChanged acts. It
 * rebuilds the hint from the resources after every edit, so asterisks never accumulate.
 */
package app.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputLayout;

import u.d_2;

public final class PasswordTextWatcher implements TextWatcher {
    public final View rootView;

    public PasswordTextWatcher(View view) {
        rootView = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout;
        String hint;
        // Tests the whole current text, not the edited range; a null editable becomes "null" and
        // takes the marked branch.
        if (String.valueOf(editable).length() > 0) {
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
            textInputLayout = view5.findViewById(R.id.textInputLayoutPassword);
            d_2.c(textInputLayout, "it.textInputLayoutPassword");
            View view6 = view5;
            d_2.c(view5, "it");
            hint = view6.getContext().getString(R.string.hint_edt_password);
        }
        textInputLayout.setHint(hint);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i3, int i5) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i3, int i5) {
    }
}
