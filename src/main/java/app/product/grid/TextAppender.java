package app.product.grid;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextAppender {
   /**
    * Mutates the shared builder: appending "b" after "a" shows "ab".
    */
   public static void appendAndSetText(StringBuilder stringBuilder, String text, AppCompatTextView textView) {
      stringBuilder.append(text);
      textView.setText(stringBuilder.toString());
   }
}
