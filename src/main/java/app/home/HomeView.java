package app.home;

import android.view.View;

import app.model3.ItemFlashSale;
import app.model3.ProductResponse;
import model.Product;

/**
 * View contract for the home screen: exposes the root view and reports its clicks and banner
 * events to one Listener.
 */
public interface HomeView {
    View  getView();
    void setListener(HomeView.Listener listener);

    /**
     * Product callbacks take ProductResponse, coupon callbacks take Product, and banner callbacks
     * take ItemFlashSale.
     */
    interface Listener {
        void onProductAdded(ProductResponse item, int quantity);
        void onProductUpdated(ProductResponse item, int quantity);
        void onProductRemoved(ProductResponse item, int quantity);
        void onProductLongPressed(ProductResponse item, int position);
        void onProductClicked(ProductResponse item);
        void onProductToggled(ProductResponse item, boolean isSelected);
        void onProductFavorited(ProductResponse item);
        void onCouponUpdated(Product item, int quantity, String code);
        void onCouponToggled(Product item, boolean isSelected, String code);
        void onCouponRemoved(Product item, String code);
        void onCouponSelected(Product coupon, String couponCodes);
        void onCouponApplied(Product coupon, String couponCodes);
        void onCouponQuantityChanged(Product coupon, int quantity, String name);
        void onAllProductButtonClicked();
        void onSearchClicked();
        void onCouponClicked();
        void onBottomBannerClicked();
        void onCookingTipClicked();
        void onPromotionClicked();
        void onSeeAllDealsClicked();
        void onSeeAllProductsClicked();
        void onAllProductsClicked(ProductResponse item);
        void onTopBannerClicked();
        /**
         * HomeFragment fires this on every top banner page selection, whether swiped or set in
         * code.
         */
        void onBannerScrolled();
        void onBannerItemClicked(ItemFlashSale adsList, int position);
        void onMediumBannerClicked();
        void onBannerItemToggled(ItemFlashSale adsList, boolean isSelected);
        /**
         * Receives the LINE state as it was before the tap; the btnLine tap itself does not change
         * it.
         */
        void onLineToggled(boolean lineVisible);
        void onBannerFavorited(ItemFlashSale adsList);
        void onBannerShared(ItemFlashSale adsList);
        void onBannerChanged(ItemFlashSale adsList, int adsPosition);
        void onLinkOpened(String link, String itemId);
        void onBannerOpened(ItemFlashSale adsList);
    }


}
