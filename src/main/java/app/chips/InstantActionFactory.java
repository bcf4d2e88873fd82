/*
 * Produces actions that add views as regular children of the shared layout manager: the previous
 * action appends at the end, the next action inserts at the front. Each call returns a new action.
 */
package app.chips;

import androidx.recyclerview.widget.RecyclerView;

public class InstantActionFactory implements ActionFactory {

    public RecyclerView.LayoutManager target;

    public InstantActionFactory(RecyclerView.LayoutManager target) {
        this.target = target;
    }

    @Override
    public ViewAction createPreviousAction() {
        return new InstantScrollPreviousAction(target);
    }

    @Override
    public ViewAction createNextAction() {
        return new InstantScrollNextAction(target);
    }

}
