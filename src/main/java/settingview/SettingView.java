/*
 * Contract of the settings screen: the root view to show and the listener its rows call.
 */
package settingview;

import android.view.View;

public interface SettingView {
    View getRootView();

    void setListener(SettingListener listener);

    /**
     * One callback per row of the settings screen.
     */
    interface SettingListener {
        void toggleLanguageList();

        void changeLanguageToEnglish();

        void changeLanguageToThai();

        void openChangePassword();

        void showLogoutDialog();

        /**
         * Called by the back button.
         */
        void goBack();
    }
}
