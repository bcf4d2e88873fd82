/*
 * Fails on a null button and sets its text from a string resource resolved through the fragment
 * view's context. It then returns the view with the given id under that fragment view, or null.
 */
package app.product.grid;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import util.Checks;

public final class ButtonTextSetter {
   public static View setButtonTextFromResource(AppCompatButton button, String buttonExpression, View fragment, int stringId, int viewId) {
      Checks.checkNotNullExpressionValue(button, buttonExpression);
      button.setText(fragment.getContext().getString(stringId));
      return fragment.findViewById(viewId);
   }
}
