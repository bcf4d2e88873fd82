/*
 * Hides the soft keyboard for the window that holds the given field, passing flags to
 * InputMethodManager unchanged; the field is only null-checked under valueName and its text is
 * never written.
 */
package app.adapter;

import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;

import util.Intrinsics;

public final class KeyboardUtils {

    public static void setTextAndHideKeyboard(TextInputEditText text, String valueName, InputMethodManager im, int flags) {
        Intrinsics.checkExpressionValueIsNotNull(text, valueName);
        im.hideSoftInputFromWindow(text.getWindowToken(), flags);
    }
}
