package app.favourites.view;

import android.view.View;

import model.WishListItem;

/**
 * The favourites screen: it supplies its root view and sends wish-list item events to one
 * listener.
 */
public interface FavouritesView {

    void setListener(FavouritesListener favouritesListener);

    View getView();

    interface FavouritesListener {

        void onItemFavouriteToggled(WishListItem item);

        void onItemCheckedChanged(WishListItem item, int count);

        void onItemSelected(WishListItem item);

        void onItemDeleted(WishListItem item);

        void onItemMoved(WishListItem item, int pos);

        void onItemTapped(WishListItem item);

        void onItemIncreased(WishListItem item, int itemCount);
    }

}
