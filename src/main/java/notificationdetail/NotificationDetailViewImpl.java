/*
 * Inflates the notification detail screen. Once setListener is called, btnBack goes to goBack and
 * btnOpenNoti goes to openDestination.
 */
package notificationdetail;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

/**
 * Inflates activity_notification_detail; btnBack goes back and btnOpenNoti opens what the
 * notification points to.
 */
public final class NotificationDetailViewImpl implements NotificationDetailView {
    public final View rootView;

    public NotificationDetailViewImpl(LayoutInflater inflater) {
        this.rootView = inflater.inflate(R.layout.activity_notification_detail, null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setListener(Listener listener) {
        // The lambdas hold this listener, and a later call replaces both. It is called without a
        // null check.
        rootView.findViewById(R.id.btnBack).setOnClickListener(v -> listener.goBack());
        rootView.findViewById(R.id.btnOpenNoti).setOnClickListener(v -> listener.openDestination());
    }
}
