package notificationdetail;

import android.view.View;

/**
 * View of the notification detail screen: its root, and the back and open buttons.
 */
public interface NotificationDetailView {
    View getRootView();

    void setListener(Listener listener);

    interface Listener {
        void goBack();

        void openDestination();
    }
}
