/*
 * Contract between the home screen view and its controller: the view exposes its root and takes
 * one Listener, which receives user actions as callbacks. Callbacks are grouped by item type:
 * ProductResponse with a position for the all-product list, Product plus a section name for named
 * sections, ItemFlashSale for fresh deals, and argument-free calls for menus, banners and search.
 */
package app.home;

import android.view.View;

import app.model3.ItemFlashSale;
import app.model3.ProductResponse;
import model.Product;

public interface HomeView {
    View  getRootView();
    void registerListener(HomeView.Listener listener);

    interface Listener {
        void onListAllProductAddToCartClick(ProductResponse item, int position);
        void onAllProductPlusClick(ProductResponse item, int position);
        void onAllProductRemoveClick(ProductResponse item);
        void onAllProductQuantityChange(ProductResponse item, int quantity);
        void onAllProductMinusClick(ProductResponse item, int position);
        void onAllProductWishListClick(ProductResponse item, boolean isLiked);
        void onAllProductItemClick(ProductResponse item);
        void onSectionQuantityChange(Product item, int quantity, String sectionName);
        void onSectionWishListClick(Product item, boolean isLiked, String sectionName);
        void onSectionWeightClick(Product item, String sectionName);
        void onSectionRemoveClick(Product item, String sectionName);
        void onSectionItemClick(Product item, String sectionName);
        void onSectionAddToCartClick(Product item, int position, String sectionName);
        void onCategoryMenuClick();
        void onSearchClick();
        void onHomeMenuClick();
        void onBottomBannerClick();
        void onRecipeClick();
        void onSeeAllHotSaleClick();
        void onSeeAllFlashSaleClick();
        void onSeeAllProductClick();
        void onAllProductWeightClick(ProductResponse item);
        void onHeaderClick();
        /**
         * HomeFragment's pager listener calls this once per selected top-banner page.
         */
        void onBannerScrolled();
        void onFreshDealAddToCartClick(ItemFlashSale item, int position);
        void onMediumBannerClick();
        void onFreshDealWishListClick(ItemFlashSale item, boolean isLiked);
        /**
         * HomeFragment passes its lineVisible flag here, true while btnLine shows the chat image.
         */
        void onChatLineClick(boolean isConfirmed);
        void onFreshDealRemoveClick(ItemFlashSale item);
        void onFreshDealWeightClick(ItemFlashSale item);
        void onFreshDealQuantityChange(ItemFlashSale item, int quantity);
        void onTagClick(String title, String tagId);
        void onFreshDealItemClick(ItemFlashSale item);
    }


}
