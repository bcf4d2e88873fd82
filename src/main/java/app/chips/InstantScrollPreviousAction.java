/*
 * Adds the given view to the layout manager as a regular child; index -1 places it after all
 * existing children.
 */
package app.chips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class InstantScrollPreviousAction extends BaseViewAction {

    public InstantScrollPreviousAction(RecyclerView.LayoutManager target) {
        super(target);
    }

    @Override
    public void apply(View viewToFocus) {
        target.addView(viewToFocus, -1);
    }

}
