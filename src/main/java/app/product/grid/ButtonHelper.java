/*
 * Fails on a null button, sets its enabled flag, then returns the view with the given id under the
 * fragment view, or null if there is none.
 */
package app.product.grid;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import util.Checks;

public final class ButtonHelper {
   public static View setEnabledAndFind(AppCompatButton button, String buttonExpression, boolean enabled, View fragment, int id) {
      Checks.checkNotNullExpressionValue(button, buttonExpression);
      button.setEnabled(enabled);
      return fragment.findViewById(id);
   }
}
