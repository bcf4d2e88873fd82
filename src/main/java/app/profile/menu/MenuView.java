/*
 * Declares the profile menu screen's contract: it exposes its inflated root view and forwards taps
 * on its entries to one bound MenuListener, with one callback per entry.
 */
package app.profile.menu;

import android.view.View;

public interface MenuView {
    View getRootView();

    interface MenuListener {
        void onProfileClick();

        void onChangeDeliveryMethodClick();

        void onDeliveryToDoorClick();

        void onDeliveryCollectClick();

        void onCreditCardClick();

        void onMyCouponClick();

        void onFaqClick();

        void onPolicyClick();

        void onShippingAddressClick();

        void onBillingAddressClick();

        void onFavoriteStoreClick();

        void onSettingClick();

        void onContactClick();

        void onSeeAllClick();

        void onItemSelected(String itemName);
    }

    /**
     * Stores the listener that receives the callbacks above.
     */
    void bindListener(MenuListener listener);
}
