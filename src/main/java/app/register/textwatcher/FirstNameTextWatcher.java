/*
 * Runs after each edit of the first-name field on RegisterStep1Activity and checks the text one
 * character at a time with ThaiAlphabetCheckKt.isAlphabetWord. It writes back only the characters
 * that pass. Because setText on the same field fires afterTextChanged again, the second pass finds
 * nothing to drop and stops, so the rewrite does not loop.
 */
package app.register.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.priravio.cpfreshmart.R.id;
import com.priravio.cpfreshmart.controller.register.step1.RegisterStep1Activity;
import com.google.android.material.textfield.TextInputEditText;

import app.image.ThaiAlphabetCheckKt;

import java.util.Objects;

/**
 * Filters the first name field as it is typed: when ThaiAlphabetCheckKt.isAlphabetWord rejects a
 * character, that character is removed.
 */
final public class FirstNameTextWatcher implements TextWatcher {

    public final RegisterStep1Activity activity ;

    public FirstNameTextWatcher(RegisterStep1Activity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Stays empty if reading the editable throws, and then neither branch below changes the
        // field.
        String tempString = "";
        try {
            Objects.requireNonNull(editable);
            tempString = editable.toString();
        } catch (Exception e) {
            //do nothing
        }

        // Every character is checked. If the field holds "abc" and "c" is rejected, the
        // field becomes "ab".
        if (tempString.length() > 1) {
            StringBuilder filtered = new StringBuilder();
            for (int index = 0; index < tempString.length(); index++) {
                String character = String.valueOf(tempString.charAt(index));
                if (ThaiAlphabetCheckKt.isAlphabetWord(character, activity)) {
                    filtered.append(character);
                }
            }
            // Only rewrites when something was dropped; rewriting on every call would re-fire this
            // watcher without end.
            if (!filtered.toString().equals(tempString)) {
                ((TextInputEditText) activity.findCachedView(id.textInputEditTextFirstName)).setText(filtered.toString());
                // The cursor is placed after the last kept character, for example position 2 when
                // the result is "ab". It stays 0 if reading the text back throws.
                int cursorIn = 0;
                try {
                    cursorIn = Objects.requireNonNull(((TextInputEditText) activity.findCachedView(id.textInputEditTextFirstName)).getText()).length();
                } catch (Exception e) {
                    //do nothing
                }
                ((TextInputEditText) activity.findCachedView(id.textInputEditTextFirstName)).setSelection(cursorIn);
            }
        } else {
            // Reached with zero or one character. Only a single rejected character is handled
            // here, by clearing the field, and the cursor is not moved.
            boolean isEmpty = tempString.length() > 0;
            if (isEmpty) {
                String character = String.valueOf(tempString.charAt(0));
                if (!ThaiAlphabetCheckKt.isAlphabetWord(character, activity)) {
                    ((TextInputEditText) activity.findCachedView(id.textInputEditTextFirstName)).setText("");
                }
            }
        }
    }
}
