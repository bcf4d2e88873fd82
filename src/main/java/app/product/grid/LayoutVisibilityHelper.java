/*
 * Fails on a null linear layout, sets its visibility, then returns the view with the given id
 * under the fragment view, or null.
 */
package app.product.grid;

import android.view.View;
import android.widget.LinearLayout;

import util.Checks;

public final class LayoutVisibilityHelper {
   public static View setLayoutVisibilityAndFind(LinearLayout layout, String layoutExpression, int visibility, View fragment, int viewId) {
      Checks.checkNotNullExpressionValue(layout, layoutExpression);
      layout.setVisibility(visibility);
      return fragment.findViewById(viewId);
   }
}
