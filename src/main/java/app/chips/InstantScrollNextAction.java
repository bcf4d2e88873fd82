/*
 * Adds the given view to the layout manager as a regular child at index 0, ahead of every existing
 * child.
 */
package app.chips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class InstantScrollNextAction extends BaseViewAction {

    public InstantScrollNextAction(RecyclerView.LayoutManager target) {
        super(target);
    }

    @Override
    public void apply(View viewToFocus) {
        target.addView(viewToFocus, 0);
    }

}
