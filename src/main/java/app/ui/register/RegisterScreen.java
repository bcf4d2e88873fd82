package app.ui.register;

import android.view.View;

public interface RegisterScreen {

    /**
     * Callbacks for the OK, back, terms and privacy actions of a register screen.
     */
    interface RegisterListener {

        void onOkClicked();

        void onBackClicked();

        void onTermsClicked();

        void onPrivacyClicked();
    }

    /**
     * Return Screen root view.
     *
     * @return View
     */
    View getRootView();

    /**
     * Set the register action listener
     * @param listener RegisterListener
     */
    void setActionListener(RegisterListener listener);
}
