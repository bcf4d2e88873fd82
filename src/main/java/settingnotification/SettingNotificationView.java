package settingnotification;

import android.view.View;

public interface SettingNotificationView {
    View getRootView();

    void setListener(Listener listener);

    /**
     * Receives the state of each switch as the user flips it, and the back tap.
     */
    interface Listener {
        void setDealChecked(boolean isChecked);

        void setEmailChecked(boolean isChecked);

        void setSmsChecked(boolean isChecked);

        void goBack();
    }
}
