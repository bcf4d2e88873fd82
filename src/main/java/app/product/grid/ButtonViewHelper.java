/*
 * Sets the button's text from a string resource through the fragment view's context, then returns
 * the view with that id, or null.
 */
package app.product.grid;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public final class ButtonViewHelper {
   public static View setButtonTextFromView(View fragment, int stringId, AppCompatButton button, int viewId) {
      button.setText(fragment.getContext().getString(stringId));
      return fragment.findViewById(viewId);
   }
}
