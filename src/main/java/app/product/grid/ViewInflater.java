package app.product.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import util.Checks;

public final class ViewInflater {
   /**
    * The inflater comes from viewGroup's context, which may differ from container; with
    * attachToRoot true, inflate returns container instead of the new view.
    */
   public static View inflateView(ViewGroup viewGroup, int layoutId, ViewGroup container, boolean attachToRoot, String viewExpression) {
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, container, attachToRoot);
      Checks.checkNotNullExpressionValue(view, viewExpression);
      return view;
   }
}
