/*
 * Returns a text field's current content as a String; null content becomes the text "null".
 */
package app.ui.util;

import com.google.android.material.textfield.TextInputEditText;

import util.Intrinsics;

public final class TextInputUtils {
    public static String readText(TextInputEditText textInputEditText, String insets) {
        Intrinsics.checkNotNullExpressionValue(textInputEditText, insets);
        return String.valueOf(textInputEditText.getText());
    }
}
