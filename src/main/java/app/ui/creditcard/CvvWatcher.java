/*
 * Truncates the CVV text to its first three characters whenever an edit leaves it longer, then
 * puts the cursor at the end. Only afterTextChanged has a body.
 */
package app.ui.creditcard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import u.d_2;

/**
 * Caps the CVV field at three characters.
 */
public final class CvvWatcher implements TextWatcher {

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    public void afterTextChanged(Editable editable) {
        // Example: pasting "12345" gives "123" with the caret at 3. setText re-enters this watcher
        // with length 3, which fails this test, so the recursion stops.
        if (String.valueOf(editable).length() > 3) {
            View view = this.view;
            d_2.c(view, "it");
            EditText editText = (TextInputEditText) view.findViewById(R.id.textInputEditTextCardCVV);
            String substring = String.valueOf(editable).substring(0, 3);
            d_2.h(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            editText.setText(substring);
            View view2 = this.view;
            d_2.c(view2, "it");
            ((TextInputEditText) view2.findViewById(R.id.textInputEditTextCardCVV)).setSelection(3);
        }
    }

    public CvvWatcher(View view) {
        this.view = view;
    }

   public final View view;
}
