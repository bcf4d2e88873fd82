package app.product.grid;

import android.content.Context;
import android.view.View;

import util.Checks;

/**
 * Checks both the view and its context, so callers get a non-null Context or an error naming the
 * given expression.
 */
public final class ViewContextHelper {
   public static Context getContext(View view, String viewExpression, String contextExpression) {
      Checks.checkNotNullExpressionValue(view, viewExpression);
      Context context = view.getContext();
      Checks.checkNotNullExpressionValue(context, contextExpression);
      return context;
   }
}
