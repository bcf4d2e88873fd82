/*
 * A tab screen that exposes its root view and reports tab selections.
 */
package app.tabs;

import android.view.View;

public interface TabView {
    View getRootView();

    void setListener(Listener listener);

    public static interface Listener {
        void onTabSelected(int position);
    }
}
