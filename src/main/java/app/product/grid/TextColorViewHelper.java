package app.product.grid;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextColorViewHelper {
   /**
    * Uses fragment's own context for the color; returns the found view, or null.
    */
   public static View setTextColorFromView(View fragment, int colorId, AppCompatTextView textView, int viewId) {
      textView.setTextColor(fragment.getContext().getColor(colorId));
      return fragment.findViewById(viewId);
   }
}
