/*
 * Formats args with pattern, using only its first size entries (padded with nulls if size exceeds
 * args.length), and shows the result in textView.
 */
package app.cart3;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;

import u.d_2;

public final class TextFormatter {
    public static void setFormattedText(Object[] args, int size, String pattern, String prefix, AppCompatTextView textView) {
        String formatted = String.format(pattern, Arrays.copyOf(args, size));
        d_2.h(formatted, prefix);
        textView.setText(formatted);
    }
}
