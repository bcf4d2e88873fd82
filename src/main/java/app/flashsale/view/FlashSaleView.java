/*
 * Defines the contract for the flash-sale product screen: an implementation hands out its root
 * View and takes one FlashSaleListener. That listener receives navigation events (back, cart) and
 * per-item actions such as adding to cart, moving, selecting, deleting, checking, favouriting and
 * changing quantity.
 */
package app.flashsale.view;

import android.view.View;

import app.model3.ItemFlashSale;

public interface FlashSaleView {

    void setListener(FlashSaleListener listener);

    View getView();

    interface FlashSaleListener {

        void onItemAddedToCart(ItemFlashSale item);

        void onItemMoved(ItemFlashSale item, int position);

        void onItemSelected(ItemFlashSale item, int position);

        void onBackClicked();

        void onCartClicked();

        void onItemDeleted(ItemFlashSale item);

        void onItemCheckedChanged(ItemFlashSale item, boolean isChecked);

        void onItemFavourited(ItemFlashSale item);

        void onQuantityIncreased(ItemFlashSale item, int quantity);

        void onQuantityDecreased(ItemFlashSale item, int quantity);
    }
}
