/*
 * Does for the last-name field on RegisterStep1Activity what the first-name watcher does: after
 * each edit it keeps only the characters ThaiAlphabetCheckKt.isAlphabetWord accepts and writes the
 * result back. The rewrite fires afterTextChanged again, but then nothing is dropped, so it
 * settles after one extra pass.
 */
package app.register.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.priravio.cpfreshmart.R.id;
import com.priravio.cpfreshmart.controller.register.step1.RegisterStep1Activity;
import com.google.android.material.textfield.TextInputEditText;

import app.image.ThaiAlphabetCheckKt;

import java.util.Objects;

final public class LastNameTextWatcher implements TextWatcher {

    public final RegisterStep1Activity activity ;

    public LastNameTextWatcher(RegisterStep1Activity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Remains empty when reading the editable fails, so nothing below changes the field.
        String tempString = "";
        try {
            Objects.requireNonNull(editable);
            tempString = editable.toString();
        } catch (Exception e) {
            //do nothing
        }

        // Every character is checked. If the field holds "abc" and "c" fails the check,
        // the field becomes "ab".
        if (tempString.length() > 1) {
            StringBuilder filtered = new StringBuilder();
            for (int i = 0; i < tempString.length(); i++) {
                String character = String.valueOf(tempString.charAt(i));
                if (ThaiAlphabetCheckKt.isAlphabetWord(character, activity)) {
                    filtered.append(character);
                }
            }
            // Comparing lengths is enough because filtered is tempString with some characters
            // removed, so equal length means nothing was dropped. For example, "xyz" losing "z"
            // gives 2 against 3 and triggers the rewrite.
            if (filtered.length() != tempString.length()) {
                ((TextInputEditText) activity.findCachedView(id.textInputEditTextLastName)).setText(filtered.toString());
                // Moves the cursor to the end of the rewritten text, or to 0 if reading it back
                // throws.
                int cursorIn = 0;
                try {
                    cursorIn = Objects.requireNonNull(((TextInputEditText) activity.findCachedView(id.textInputEditTextLastName)).getText()).length();
                } catch (Exception e) {
                    //do nothing
                }
                ((TextInputEditText) activity.findCachedView(id.textInputEditTextLastName)).setSelection(cursorIn);
            }
        } else {
            // Covers empty and single-character text; a lone rejected character empties the field.
            boolean isEmpty = tempString.length() > 0;
            if (isEmpty) {
                String character = String.valueOf(tempString.charAt(0));
                if (!ThaiAlphabetCheckKt.isAlphabetWord(character, activity)) {
                    ((TextInputEditText) activity.findCachedView(id.textInputEditTextLastName)).setText("");
                }
            }
        }
    }
}
