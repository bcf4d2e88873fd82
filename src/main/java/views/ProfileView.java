package views;

import android.view.View;

public interface ProfileView {
    View getRootView();

    void registerListener(ProfileViewListener listener);

    /**
     * The profile screen's buttons: back, link LINE, link Facebook, verify the ID card.
     */
    interface ProfileViewListener {
        void onBack();

        void onSyncLineClicked();

        void onSyncFacebookClicked();

        void onVerifyIdCardClicked();
    }
}
