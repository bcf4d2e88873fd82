package app.summaryview;

import android.view.View;

/**
 * The order summary screen: its root view and the listener for its buttons.
 */
public interface SummaryView {
    interface ItemClickListener {
        void openClubcardRegister();

        void onRetry();

        void onRefresh();
    }

    View getRootView();

    void setListener(ItemClickListener listener);
}
