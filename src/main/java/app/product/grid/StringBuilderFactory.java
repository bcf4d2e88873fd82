package app.product.grid;

import androidx.appcompat.widget.AppCompatTextView;

import util.Checks;

public final class StringBuilderFactory {
   /**
    * The text view is only null-checked; the returned builder starts empty.
    */
   public static StringBuilder createStringBuilder(AppCompatTextView textView, String textViewExpression) {
      Checks.checkNotNullExpressionValue(textView, textViewExpression);
      return new StringBuilder();
   }
}
