package app.product.grid;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewHelper {
   /**
    * Appends to the caller's builder, so the text shown includes everything appended before.
    */
   public static View appendTextAndFind(StringBuilder stringBuilder, String text, AppCompatTextView textView, View fragment, int id) {
      stringBuilder.append(text);
      textView.setText(stringBuilder.toString());
      return fragment.findViewById(id);
   }
}
