/*
 * Produces actions that add views as disappearing children of the shared layout manager, at the
 * front for next and at the end for previous. Each call returns a new action.
 */
package app.chips;

import androidx.recyclerview.widget.RecyclerView;

public class SmoothActionFactory implements ActionFactory {

    public RecyclerView.LayoutManager target;

    public SmoothActionFactory(RecyclerView.LayoutManager target) {
        this.target = target;
    }

    @Override
    public ViewAction createPreviousAction() {
        return new SmoothScrollPreviousAction(target);
    }

    @Override
    public ViewAction createNextAction() {
        return new SmoothScrollNextAction(target);
    }

}
