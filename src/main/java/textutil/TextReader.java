/*
 * Returns a TextView's current text as a String after handing the view and label t to d_2.c.
 */
package textutil;

import androidx.appcompat.widget.AppCompatTextView;

import u.d_2;

public final class TextReader {
    /**
     * @param field which AppCompatTextView is reading
     */
    public static String readText(android.widget.TextView field, String t) {
        d_2.c(field, t);
        return field.getText().toString();
    }
}
