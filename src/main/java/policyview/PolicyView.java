package policyview;

import android.view.View;

/**
 * Contract of the privacy policy page: its root view, and the listener that takes back.
 */
public interface PolicyView {
    View getRootView();

    void setListener(PolicyListener listener);

    interface PolicyListener {
        void onBackClick();
    }
}
