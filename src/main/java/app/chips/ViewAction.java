/*
 * A single operation applied to a view; the actions here add it to a layout manager.
 */
package app.chips;

import android.view.View;

public interface ViewAction {

    void apply(View view);
}
