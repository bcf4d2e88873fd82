/*
 * Helper for OverviewMenuView's chained wiring: hands one view group and listener to ClickBinder,
 * then finds the next entry by id under rootView.
 */
package app.profile.menu;

import android.view.View;
import android.widget.LinearLayout;

import app.click.ClickBinder;

public final class MenuViewUtils {

    public static View findAndBindChild(LinearLayout viewGroup, OverviewMenuView clickListener, View rootView, int id) {

        ClickBinder.of(viewGroup).listen(clickListener);

        return rootView.findViewById(id);
    }
}
