package app.product.grid;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextColorHelper {
   /**
    * Needs a context whose getColor resolves colorId; returns the found view, or null.
    */
   public static View setTextColorAndFind(Context context, int colorId, AppCompatTextView textView, View fragment, int viewId) {
      textView.setTextColor(context.getColor(colorId));
      return fragment.findViewById(viewId);
   }
}
