/*
 * Sets a layout's visibility after passing it and a message to d_2.c, then returns the activity's
 * cached view for the given id.
 */
package app.summary;

import android.view.View;
import android.widget.LinearLayout;

import com.priravio.cpfreshmart.controller.summary.SummaryActivity;

import u.d_2;

public final class SummaryViewHelper {
    public static View bindVisibleView(LinearLayout view, String message, int visibility, SummaryActivity context, int viewId) {
        d_2.c(view, message);
        view.setVisibility(visibility);
        return context.findCachedViewById(viewId);
    }
}
