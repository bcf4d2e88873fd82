/*
 * Adds the given view to the layout manager as a disappearing child at index 0, so it goes before
 * every other child.
 */
package app.chips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollNextAction extends BaseViewAction {

    public SmoothScrollNextAction(RecyclerView.LayoutManager target) {
        super(target);
    }

    @Override
    public void apply(View viewToFocus) {
        target.addDisappearingView(viewToFocus, 0);
    }

}
