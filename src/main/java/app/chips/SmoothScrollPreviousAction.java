/*
 * Adds the given view to the layout manager as a disappearing child; index -1 places it after all
 * existing children.
 */
package app.chips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollPreviousAction extends BaseViewAction {

    public SmoothScrollPreviousAction(RecyclerView.LayoutManager target) {
        super(target);
    }

    @Override
    public void apply(View viewToFocus) {
        target.addDisappearingView(viewToFocus, -1);
    }

}
