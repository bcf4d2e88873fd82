/*
 * Declares a payment screen contract: a root view, plus a listener for back, payment-method
 * choice, card management, order confirmation and option changes.
 */
package app.payment;

import android.view.View;

import app.model3.CreditCardResponse;

public interface PaymentContract {
    interface PaymentListener {
        void onBack();
        void onPayDestinationSelected(boolean selected);
        void onCreditSelected(boolean selected);
        void onTrueWalletSelected(boolean selected);
        void onManageCredit();
        void onConfirmOrder();
        void onPaymentOptionChanged(boolean selected, CreditCardResponse creditCard);
    }
    void setListener(PaymentListener listener);
    View getView();
}
