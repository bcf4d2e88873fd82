/*
 * Operations a cart screen offers: loading state, retry, address handling and starting payment.
 */
package app.cart2;

import app.model2.Order;

public interface CartScreen {
    void showLoading();

    void hideLoading();

    void onRetry();

    void onAddressSelected(Order order, String returnUrl, String flag);

    void onSwitchAddress();

    void onPaymentStarted();
}
