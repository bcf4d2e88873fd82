/*
 * Base for ViewAction types: stores the layout manager that their apply method adds views to.
 */
package app.chips;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewAction implements ViewAction {

    public RecyclerView.LayoutManager target;

    public BaseViewAction(RecyclerView.LayoutManager target) {
        this.target = target;
    }
}
