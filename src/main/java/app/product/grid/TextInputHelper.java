package app.product.grid;

import com.google.android.material.textfield.TextInputEditText;

import util.Checks;

public final class TextInputHelper {
   public static int getIntValue(TextInputEditText input, String inputExpression) {
      Checks.checkNotNullExpressionValue(input, inputExpression);
      // Empty or non-numeric text throws NumberFormatException; null text becomes "null" and
      // throws too.
      return Integer.parseInt(String.valueOf(input.getText()));
   }
}
