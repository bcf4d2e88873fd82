package app.ui.creditcard;

import android.view.View;

/**
 * Screen contract for the add-card form: exposes its root view and forwards its actions to a
 * listener.
 */
public interface CreditCardScreen {

    /**
     * Receives the back, save and pay actions of the card form.
     */
    interface CreditCardListener {

        void onSaveClicked();

        void onPayClicked();

        void onBackPressed2();
    }

    /**
     * Return Screen root view
     *
     * @return View
     */
    View getRootView();

    /**
     * Set the credit card action listener
     * @param listener CreditCardListener
     */
    void setActionListener(CreditCardListener listener);

}
