// Stand-in for the renamed androidx transition helper: the views still animating out.
package transition.impl;

import android.view.View;

import java.util.ArrayList;

public class MutableInt {
    public final ArrayList<View> views = new ArrayList<>();

    public void remove(View view) {
        views.remove(view);
    }
}
