package maintenance;

import android.view.View;

/**
 * Contract of the maintenance notice page: its root view, and the listener that closes it.
 */
public interface MaintenanceView {
    View getRootView();

    void setListener(Listener listener);

    interface Listener {
        void close();
    }
}
