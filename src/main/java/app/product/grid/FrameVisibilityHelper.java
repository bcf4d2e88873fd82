/*
 * Fails on a null frame layout and applies the visibility value to it. It then reads the fragment
 * view's context and returns it, failing if that context is null; each check reports its own
 * expression string.
 */
package app.product.grid;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import util.Checks;

public final class FrameVisibilityHelper {
   public static Context setVisibilityAndGetContext(FrameLayout layout, String layoutExpression, int visibility, View fragment, String contextExpression) {
      Checks.checkNotNullExpressionValue(layout, layoutExpression);
      layout.setVisibility(visibility);
      Context context = fragment.getContext();
      Checks.checkNotNullExpressionValue(context, contextExpression);
      return context;
   }
}
