package app.favorite;

import android.view.View;

import app.model3.FavoriteShop;

/**
 * Contract for the favourites screen. The listener receives the back, list-change and retry
 * events.
 */
public interface FavoriteView {
    interface Listener {
        void onBack();

        void onItemAdded(FavoriteShop favoriteItem);

        void onItemRemoved(FavoriteShop favoriteItem);

        void onItemUpdated(int dataIndex, FavoriteShop favoriteItem);

        void onRetry();
    }

    View getView();

    void setListener(Listener listener);
}
