/*
 * Returns the named system service from the view's Context, after passing the view and its label
 * to d_2.c.
 */
package app.ui.creditcard;

import android.view.View;

import u.d_2;

public final class ServiceLocator {

   public static Object getService(View root, String mRootView, String inputMethodManager) {
      d_2.c(root, mRootView);
      return root.getContext().getSystemService(inputMethodManager);
   }
}
