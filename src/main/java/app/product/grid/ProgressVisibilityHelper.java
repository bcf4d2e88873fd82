/*
 * Fails on a null progress bar and sets its visibility, such as View.VISIBLE or View.GONE. It then
 * returns the fragment view's descendant with the given id, or null.
 */
package app.product.grid;

import android.view.View;
import android.widget.ProgressBar;

import util.Checks;

public final class ProgressVisibilityHelper {
   public static View setProgressVisibilityAndFind(ProgressBar progressBar, String progressBarExpression, int visibility, View fragment, int viewId) {
      Checks.checkNotNullExpressionValue(progressBar, progressBarExpression);
      progressBar.setVisibility(visibility);
      return fragment.findViewById(viewId);
   }
}
