/*
 * Declares the contract for the favourites screen: an implementation exposes its root View and
 * accepts one FavouritesListener, which receives item actions such as favourite toggles, check
 * changes, selection, deletion, moves, taps and count increases.
 */
package app.favourites.view;

import android.view.View;

import app.model3.WishlistItem;

public interface FavouritesView {

    void setListener(FavouritesListener favouritesListener);

    View getView();

    interface FavouritesListener {

        void onItemFavouriteToggled(WishlistItem item);

        void onItemCheckedChanged(WishlistItem item, int count);

        void onItemSelected(WishlistItem item);

        void onItemDeleted(WishlistItem item);

        void onItemMoved(WishlistItem item, int pos);

        void onItemTapped(WishlistItem item);

        void onItemIncreased(WishlistItem item, int itemCount);
    }

}
