// Stand-in for androidx.transition.ViewUtilsBase (package-private there): sets the view's bounds.
package transition.impl;

import android.view.View;

public class ViewUtilsBase {
    public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        v.setLeft(left);
        v.setTop(top);
        v.setRight(right);
        v.setBottom(bottom);
    }
}
