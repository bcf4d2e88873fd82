/*
 * Sets the button's text from a string resource resolved through the given context, then returns
 * the fragment view's descendant with that id, or null.
 */
package app.product.grid;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public final class ButtonTextHelper {
   public static View setButtonTextAndFind(Context context, int stringId, AppCompatButton button, View fragment, int viewId) {
      button.setText(context.getString(stringId));
      return fragment.findViewById(viewId);
   }
}
