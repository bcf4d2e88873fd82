/*
 * Wraps a ChipsLayoutManager and hands out an action factory for it; createFactory builds the
 * instant variant, never the smooth one.
 */
package app.chips;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public class ChipsActionFactory {

    public ChipsLayoutManager layoutManager;

    public ChipsActionFactory(ChipsLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public ActionFactory createFactory() {
        return new InstantActionFactory(layoutManager);
    }

}
