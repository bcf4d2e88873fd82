/*
 * Rewrites the expiry field from afterTextChanged, using the AddCreditCardScreen's expiryEdited
 * flag to tell typing forward from deleting back. Each setText here re-enters this same callback
 * before returning, and those nested calls update the flag too.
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
 * Formats the card expiry field as "MM / YY" and caps it at seven characters.
 */
public final class ExpiryDateWatcher implements TextWatcher {

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    public void afterTextChanged(Editable editable) {
        // Trace: typing "1" then "2" reaches length 2 with the flag false, so the text becomes "12
        // / ", and the nested call sees length 5 and sets the flag. Deleting back through "12 /"
        // and "12 " keeps it true, so at "12" the flag is only cleared and no separator is added.
        // Deleting to "1" and retyping "2" then adds the separator again.
        if (String.valueOf(editable).length() > 2) {
            screen.expiryEdited = true;
        }
        // The separator is added only while typing forward, not when deleting back to the month
        if (String.valueOf(editable).length() == 2 && !screen.expiryEdited) {
            View view = this.view;
            d_2.c(view, "it");
            EditText editText = (TextInputEditText) view.findViewById(R.id.textInputEditTextCardExp);
            editText.setText(editable + " / ");
            View view2 = this.view;
            d_2.c(view2, "it");
            ((TextInputEditText) view2.findViewById(R.id.textInputEditTextCardExp)).setSelection(5);
        } else if (String.valueOf(editable).length() == 2 && screen.expiryEdited) {
            screen.expiryEdited = false;
        }
        // Example: "12 / 345" (eight characters) becomes "12 / 34", and the nested call sees seven
        // characters and leaves it unchanged.
        if (String.valueOf(editable).length() > 7) {
            View view = this.view;
            d_2.c(view, "it");
            EditText editText = (TextInputEditText) view.findViewById(R.id.textInputEditTextCardExp);
            String substring = String.valueOf(editable).substring(0, 7);
            d_2.h(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            editText.setText(substring);
            View view2 = this.view;
            d_2.c(view2, "it");
            ((TextInputEditText) view2.findViewById(R.id.textInputEditTextCardExp)).setSelection(7);
        }
    }

    public ExpiryDateWatcher(View view, AddCreditCardScreen screen) {
        this.view = view;
        this.screen = screen;
    }

   public final View view;
   public final AddCreditCardScreen screen;

}
