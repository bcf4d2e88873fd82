/*
 * Fails on a null text view, then returns a new StringBuilder that already holds the separator
 * character, ready for text appended after it.
 */
package app.product.grid;

import androidx.appcompat.widget.AppCompatTextView;

import util.Checks;

public final class CharBuilderFactory {
   public static StringBuilder createCharStringBuilder(AppCompatTextView textView, String textViewExpression, char separator) {
      Checks.checkNotNullExpressionValue(textView, textViewExpression);
      return (new StringBuilder()).append(separator);
   }
}
